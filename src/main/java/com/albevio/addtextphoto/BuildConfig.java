package com.albevio.addtextphoto;

/**
 * What the Android build would generate for this app; this build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /** The AppLovin MAX interstitial ad unit (a placeholder: no ad network is reached in this build). */
    public static final String MAX_INTER_ADS = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
}
