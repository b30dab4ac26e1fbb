package com.core.adslib.sdk.important

/** Told by InterstitialAdsManager when the flow may go on (ad closed or none shown), or that a load failed. */
interface OnAdsClose {
    fun onAdsClose()
    fun onFailedToLoadAds()
}
