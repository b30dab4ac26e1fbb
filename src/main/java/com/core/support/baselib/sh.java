package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@SuppressWarnings("ALL")
public class sh {
    public static String mD = "datalogs_2906";

    public static sh mInstance;

    private static Activity mActivity;
    private Context mContext;

    private SharedPreferences mW;
    public static String mLo = "mLocation";
    public static String mUapp = "mUapp_data_2906";
    public static String mTimer = "mTimer";
    public static String mVersion = "versionLong2";


    public sh(Context context) {
        mContext = context;
        mW = context.getSharedPreferences(mD, Context.MODE_PRIVATE);
    }

    public sh(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
        mW = context.getSharedPreferences(mD, Context.MODE_PRIVATE);
    }

    public static sh getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new sh(activity, activity);
        }
        mActivity = activity;
        return mInstance;
    }

    public static sh getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new sh(context);
        }
        return mInstance;
    }

    public String getStringData(String key) {
        return mW.getString(key, "");
    }

    public String getStringData(String key, String value) {
        return mW.getString(key, value);
    }

    public void storeString(String key, String value) {
        SharedPreferences.Editor editor = mW.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public int getIntData(String key, int value) {
        return mW.getInt(key, value);
    }

    public void storeInt(String key, int value) {
        SharedPreferences.Editor editor = mW.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public long getLongData(String key) {
        return mW.getLong(key, 0);
    }

    public long getLongData(String key, long value) {
        return mW.getLong(key, value);
    }

    public void storeLong(String key, long value) {
        SharedPreferences.Editor editor = mW.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void setmW(SharedPreferences prefs) {
        this.mW = prefs;
    }

    public SharedPreferences getmW() {
        return mW;
    }

    public static String getStApp3(String sToken) {
        String mEnc = sToken;
        String mURL = ex.Detoken(ex.Detoken(ex.Detoken(mEnc))
                .replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]))
                .replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]))
                .replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]))
        );
        return mURL;
    }

    public static String getApp3(String sToken) {
        String mEnc = sToken;
        String dec = ex.decrypt(mEnc, getStZ());
        String mURL = ex.Detoken(ex.Detoken(dec));
        return mURL;
    }

    public static String getApp3(String sToken, String skey) {
        String mEnc = sToken;
        String mURL = ex.Detoken(ex.decrypt(ex.Detoken(mEnc), skey));
        return mURL;
    }

    public static String getStZ() {
        return getStApp3(String.valueOf(lg.mW));
    }

    public um getUapps() {
        Gson gson = new Gson();
        Type type = new TypeToken<um>() {
        }.getType();
        return gson.fromJson(getStringData(sh.mUapp, "{}"), type);
    }

    public void storeU(um cinfo) {
        Gson gson = new Gson();
        Type type = new TypeToken<um>() {
        }.getType();
        storeString(sh.mUapp, gson.toJson(cinfo, type));
    }

    public boolean getInAppPurchase() {
        int inapp_type = getIntData("InAppPurchase", 0);
        if (inapp_type == 1) {
            return true;
        }
        return false;
    }

    public void storeInAppPurchase(boolean b) {
        if (b) {
            storeInt("InAppPurchase", 1);
        } else {
            storeInt("InAppPurchase", 0);
        }
    }

    public boolean isShowOpAds() {
        long now = System.currentTimeMillis();
        long lastShow = getOpAds();
        if ((now - lastShow) > 600000) {
            return true;
        }
        return false;
    }

    public long getOpAds() {
        return getLongData("OpAds", 600000);
    }

    public void storeOpAds(long now) {
        storeLong("OpAds", now);
    }

}
