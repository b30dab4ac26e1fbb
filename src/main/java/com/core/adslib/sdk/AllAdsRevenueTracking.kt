package com.core.adslib.sdk

import android.os.Bundle
import com.core.adslib.sdk.openbeta.AppContext
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports the revenue of each paid ad event to Firebase Analytics as an ad impression. */
object AllAdsRevenueTracking {
    @JvmStatic
    fun setRevenueAdmobEvent(adapterInfo: AdapterResponseInfo?, adValue: AdValue, adType: String, adUnitId: String) {
        val params = Bundle()
        params.putString("ad_platform", "AdMob")
        params.putString("ad_source", adapterInfo?.adSourceName ?: "AdMob")
        params.putString("ad_format", adType)
        params.putString("ad_unit_name", adUnitId)
        params.putDouble("value", adValue.valueMicros / 1_000_000.0)
        params.putString("currency", adValue.currencyCode)
        FirebaseAnalytics.getInstance(AppContext.get().context).logEvent("ad_impression", params)
    }
}
