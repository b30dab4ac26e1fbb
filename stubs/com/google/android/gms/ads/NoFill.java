// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, whose API the app uses, is not served here): only the
// members this app calls. No ad is ever loaded or shown: every request ends in "no fill" (see NoFill).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Where every ad request of the stand-in ends: answered "no fill" on the main thread, later, as the SDK answers. */
public final class NoFill {
    public static final LoadAdError ERROR =
            new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");

    private NoFill() {
    }

    public static <T> void answer(AdLoadCallback<T> callback) {
        post(() -> callback.onAdFailedToLoad(ERROR));
    }

    public static void answer(AdListener listener) {
        if (listener != null) post(() -> listener.onAdFailedToLoad(ERROR));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
