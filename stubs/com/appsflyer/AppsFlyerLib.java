// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): its start() reports the install to
// AppsFlyer's servers, which no run of this build may reach. Nothing is sent.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void start(Context context) {
    }
}
