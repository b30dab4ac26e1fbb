package com.albevio.addtextphoto.ui.splash;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.core.adslib.sdk.openbeta.AdsTestUtils;

/** A running yearly subscription found at start makes the app pro (no ads, pro packs). */
public final class SubscriptionObserver implements Observer<Boolean> {
    public final Activity activity;

    public SubscriptionObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean premium) {
        if (Boolean.TRUE.equals(premium)) {
            AdsTestUtils.setInAppPurchase(activity, true);
            SharedPreference.preferences.edit().putBoolean("IS_APP_PURCHASED", true).apply();
        }
    }
}
