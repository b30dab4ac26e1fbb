// Stand-in for the ads library's remote ads config (fetched from the ads-config server, which is not rebuilt):
// init fetches nothing; every setting answers the value the ads code itself uses in its test mode
// (AdsTestUtils), the ad unit ids and ad flags come from lg, and the purchase flag is the one kept in sh.
package com.core.support.baselib;

import android.content.Context;

public final class LoggerSync {
    private LoggerSync() {
    }

    public static void init(Context context) {
    }

    public static boolean getInAppPurchase(Context context) {
        return sh.getInstance(context).getInAppPurchase();
    }

    public static void setInAppPurchase(Context context, boolean inAppPurchase) {
        sh.getInstance(context).storeInAppPurchase(inAppPurchase);
    }

    public static boolean getIs_show_exit_dlg(Context context) {
        return true;
    }

    public static boolean getIs_show_ui_update(Context context) {
        return false;
    }

    public static boolean getIsforceupdate(Context context) {
        return false;
    }

    public static boolean getIs_show_exit_ads(Context context) {
        return true;
    }

    public static int getIsNormalPopinapp(Context context) {
        return 0;
    }

    public static String[] getAdmob_banner_home0(Context context) {
        return lg.admob_banner_home0;
    }

    public static String[] getadmob_banner_other1(Context context) {
        return lg.admob_banner_other1;
    }

    public static String[] getAdmob_banner_exit2(Context context) {
        return lg.admob_banner_exit2;
    }

    public static String[] getAdmob_native_tophome3(Context context) {
        return lg.admob_native_tophome3;
    }

    public static String[] getAdmob_native_bottomhome4(Context context) {
        return lg.admob_native_bottomhome4;
    }

    public static String[] getAdmob_native_setting5(Context context) {
        return lg.admob_native_setting5;
    }

    public static String[] getAdmob_native_other6(Context context) {
        return lg.admob_native_other6;
    }

    public static String[] getFb_native_other6(Context context) {
        return lg.fb_native_other6;
    }

    public static String[] getAdmob_popup_openapp7(Context context) {
        return lg.admob_popup_openapp7;
    }

    public static String[] getAdmob_popup_inapp8(Context context) {
        return lg.admob_popup_inapp8;
    }

    public static String[] getAdmob_popup_exit9(Context context) {
        return lg.admob_popup_exit9;
    }

    public static String[] getAdmob_reward10(Context context) {
        return lg.admob_reward10;
    }

    public static String[] getAdmob_popup_detail11(Context context) {
        return lg.admob_popup_detail11;
    }

    public static String[] getAdmobAppOpenBeta(Context context) {
        return lg.admob_app_open_beta;
    }

    public static int[] getFlag_ads_10(Context context) {
        return lg.flag_ads_10;
    }

    public static long getTimedelay_firebase(Context context) {
        return 3000;
    }

    public static long getTimedelay_myserver(Context context) {
        return 3000;
    }

    public static long getTimedelay_openbeta(Context context) {
        return 3000;
    }

    public static int getAdstime_delay(Context context) {
        return 5;
    }

    public static int getSplash_delay(Context context) {
        return 3;
    }

    public static long getAdsshow_delay(Context context) {
        return 3000;
    }

    public static long getAdssplash_delay(Context context) {
        return 700;
    }

    public static int getCount_click_ads(Context context) {
        return 5;
    }

    public static long getTime_reload_api(Context context) {
        return 10;
    }

    public static long getTime_reset_click_ads(Context context) {
        return 10;
    }

    public static int getCheck_appopen_resume(Context context) {
        return 2;
    }

    public static int getTimedelay_appopen_resume(Context context) {
        return 5;
    }

    public static String getTime_server_current(Context context) {
        return "20210225";
    }

    public static int getTimedelay_app_open_ads(Context context) {
        return 4 * 60;
    }

    public static int getShowFullOpenType(Context context) {
        return 3;
    }

    public static int getCount_editor(Context context) {
        return 2;
    }

    public static int getIs_showfirst_openbeta(Context context) {
        return 0;
    }

    public static int getCount_discard(Context context) {
        return 1;
    }

    public static int getCount_preview_back(Context context) {
        return 4;
    }

    public static int getCount_preview_camera(Context context) {
        return 4;
    }
}
