package com.core.adslib.sdk;

import com.google.android.gms.ads.AdError;

/**
 * Outcome of a full-screen ad shown on the way to the next screen. onNextAction means: no ad (any more), go on.
 */
public abstract class AdCallback {
    public void onNextAction() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
