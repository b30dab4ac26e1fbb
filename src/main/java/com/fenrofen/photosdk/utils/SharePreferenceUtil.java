package com.fenrofen.photosdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.core.adslib.sdk.openbeta.AdsTestUtils;

/** The photo screens' stored keyboard and notch heights; the purchase state is the app's own. */
public final class SharePreferenceUtil {
    private static final String NAME = "photo_sdk";

    private SharePreferenceUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setHeightOfKeyboard(Context context, int height) {
        prefs(context).edit().putInt("height_of_keyboard", height).apply();
    }

    public static int getHeightOfKeyboard(Context context) {
        return prefs(context).getInt("height_of_keyboard", 0);
    }

    public static void setHeightOfNotch(Context context, int height) {
        prefs(context).edit().putInt("height_of_notch", height).apply();
    }

    public static int getHeightOfNotch(Context context) {
        return prefs(context).getInt("height_of_notch", 0);
    }

    public static boolean isPurchased(Context context) {
        return AdsTestUtils.isInAppPurchase(context);
    }
}
