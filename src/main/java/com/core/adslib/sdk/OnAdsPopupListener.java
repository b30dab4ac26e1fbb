package com.core.adslib.sdk;

/**
 * Told what became of an interstitial request; onAdsClose comes whether or not an ad was shown.
 */
public interface OnAdsPopupListener {
    void onAdOpened();

    void onReloadPopupAds();

    void onAdsClose();
}
