package com.core.adslib.sdk

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.core.adslib.sdk.important.AdsConstant

/** Starts AppsFlyer attribution for the app. */
object AppsFlyerTracking {
    @JvmStatic
    fun initAppsFlyer(application: Application) {
        AppsFlyerLib.getInstance().init(AdsConstant.APP_KEY_APP_FLYER, null, application)
        AppsFlyerLib.getInstance().start(application)
    }
}
