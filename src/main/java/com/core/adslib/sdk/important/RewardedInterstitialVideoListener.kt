/*
 * Callbacks through which the rewarded interstitial manager reports each show outcome to its
 * caller.
 */
package com.core.adslib.sdk.important

interface RewardedInterstitialVideoListener {
    fun onAdsLoadFailed()
    fun onAdsDismiss()
    fun onShowRetry()
    fun onFailedShowAds(s: String)
}
