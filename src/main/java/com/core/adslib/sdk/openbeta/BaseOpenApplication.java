/*
 * Application base that creates AppContext and initialises LoggerSync at startup. AppsFlyer,
 * MobileAds and the static AppOpenManager are set up only in initOnlyAppOpenAfterApplyer.
 * getAppOpenManager returns null before that, so loadAd must follow it.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.core.adslib.sdk.AppsFlyerTracking;
import com.google.android.gms.ads.MobileAds;
import com.core.support.baselib.LoggerSync;

public class BaseOpenApplication extends MultiDexApplication {

    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.create(getApplicationContext());

        LoggerSync.init(this);
    }

    public void initOnlyAppOpenAfterApplyer() {
        AppsFlyerTracking.initAppsFlyer(this);
        MobileAds.initialize(this);
        appOpenManager = new AppOpenManager(this);
    }

    public void loadAd(@NonNull Activity activity) {
        // Users with an in-app purchase skip loading both the app-open ad and the splash
        // interstitial.
        if (AdsTestUtils.isInAppPurchase(activity)) return;
        getAppOpenManager().loadAd(activity);
        InterSplashManager.getInstance().loadAd(activity);
    }

    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

}
