package com.albevio.addtextphoto.utils;

import android.os.Bundle;

import com.albevio.addtextphoto.BaseApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs one of the app's analytics events (name plus parameters) through Firebase Analytics. */
public final class EventLogger {
    public static void logEvent(Bundle params, String name) {
        FirebaseAnalytics.getInstance(BaseApplication.instance).logEvent(name, params);
    }

    private EventLogger() {
    }
}
