// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, whose API the app uses, is not served here): only the
// members this app calls. No ad is ever loaded or shown: every request ends in "no fill" (see NoFill).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The standard banner, 320x50 dp, and the medium rectangle, 300x250 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The anchored banner of the stand-in: the given width (dp), the standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    /** The same anchored banner for the portrait orientation. */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
