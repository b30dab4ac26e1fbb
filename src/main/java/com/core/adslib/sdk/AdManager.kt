package com.core.adslib.sdk

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneNativeContainer

/** Native ads of the home screen's exit dialog. */
class AdManager(private val activity: FragmentActivity, lifecycle: Lifecycle) :
    OnePublisherNativeAdUtils(activity, lifecycle) {

    /** Loads the exit native ad into the container, laid out with layoutId; hidden when the config turns exit ads off. */
    fun initNativeExitHome(container: OneNativeContainer, layoutId: Int) {
        if (!AdsTestUtils.getIs_show_exit_ads(activity)) {
            container.visibility = View.GONE
            return
        }
        initNativeGoogleAds(activity, AdsTestUtils.getNativeExitAds(activity)[0], container.frameContainer, layoutId)
    }
}
