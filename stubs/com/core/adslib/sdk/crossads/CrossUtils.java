// Stand-in for the ads library's cross-promotion config client: its server is not rebuilt. The last config is
// kept in the app's preferences; a refresh finds no server and reports an error, so the cached config stays.
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class CrossUtils {
    private static final String PREFS = "cross_ads";
    private static final String KEY_DATA = "cross_data";

    private CrossUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored config, or null when none is stored. */
    public static CrossRespose getDataInfo(Context context) {
        String json = prefs(context).getString(KEY_DATA, null);
        return json == null ? null : new Gson().fromJson(json, CrossRespose.class);
    }

    /** Stores and returns the default config: no promoted apps. */
    public static CrossRespose setDataDefault(Context context) {
        CrossRespose empty = new CrossRespose();
        empty.adsdata = new ArrayList<>();
        prefs(context).edit().putString(KEY_DATA, new Gson().toJson(empty)).apply();
        return empty;
    }

    public static void getConfig(Context context, CrossListenner listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("no cross-promotion server"));
    }
}
