package com.core.adslib.sdk;

/**
 * Ad counters shared by the screens for the life of the process.
 */
public final class ConstantAds {
    /** Interstitials shown from the splash and the editor. */
    public static int countEditor = 0;
    /** Photos opened in preview from My creative. */
    public static int countPreviewPhoto = 0;

    private ConstantAds() {
    }

    /** Called when the home screen goes away: the counters start again with the next session. */
    public static void destroyAds() {
        countEditor = 0;
        countPreviewPhoto = 0;
    }
}
