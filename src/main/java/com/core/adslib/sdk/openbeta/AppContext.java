package com.core.adslib.sdk.openbeta;

import android.content.Context;

/**
 * The application context, for ad code that has no context of its own. Created by BaseOpenApplication.onCreate.
 */
public final class AppContext {
    private static AppContext instance;

    private final Context context;

    private AppContext(Context context) {
        this.context = context;
    }

    public static void create(Context context) {
        instance = new AppContext(context.getApplicationContext());
    }

    public static AppContext get() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
