/*
 * Holds the AppsFlyer key and two mutable counters that callers read and update for ad display
 * decisions.
 */
package com.core.adslib.sdk.important

object AdsConstant {
    const val APP_KEY_APP_FLYER = "YOUR_APPSFLYER_DEV_KEY"
    var countToShowAdsDetail = 0
    var countToShowAdsSentMail = 1
    @JvmStatic
    fun setCountForSent() {
        // Increments by one each call, starting from 1.
        countToShowAdsSentMail++
    }

    @JvmStatic
    fun setCountForShowDetails(countDetail:Int) {
       countToShowAdsDetail = countDetail
    }
}
