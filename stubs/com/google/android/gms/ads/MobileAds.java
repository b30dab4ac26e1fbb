// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, whose API the app uses, is not served here): only the
// members this app calls. No ad is ever loaded or shown: every request ends in "no fill" (see NoFill).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** Nothing to start: the listener hears, on the main thread, that initialisation is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) NoFill.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
