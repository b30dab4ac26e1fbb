/*
 * Static helpers that keep ad flags and click counters in PrefsStore and return ad unit IDs,
 * delays and limits from LoggerSync. When the static isAdsTest switch is on, most getters return
 * fixed test values instead. Click counting runs in windows: checkTimeResetIfNeed zeroes both
 * counters once the reset interval in minutes has passed since the stored window start, or once
 * the stored server time string differs from the current one. updateClickAds and
 * updateClickOpenBeta then raise their counter up to a configured cap, and
 * isCheckCountClickAvaiable compares the ad counter with that cap. The AdRequest builders attach
 * AdMob extras for content rating and collapsible banners.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.fenrofen.photosdk.R;
import com.core.support.baselib.AppConfigApi;
import com.core.support.baselib.AppConstants;
import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.PrefsStore;
import com.core.support.baselib.UappInfo;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class AdsTestUtils {

    /**
     * Upper-case two-letter codes, including GB. They are matched against the upper-cased network
     * country from TelephonyManager.
     */
    private static final List<String> EU_COUNTRY_CODES = Arrays.asList(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE",
            "ES", "FI", "FR", "GR", "HR", "HU", "IE", "IT",
            "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO",
            "SE", "SI", "SK", "GB"
    );

    /**
     * Time in ms of the last checkTimeResetIfNeed call. It is shared by both click counters, so
     * update calls made within 2500 ms of it are ignored. Its start value of 0 lets the first call
     * pass.
     */
    private static long timeClick = 0;

    /**
     * Stored as int 1 or 0 under "CheckUserConsent". checkUserConsent defaults to 0, so it reads
     * false until consent is set.
     */
    public static void setUserConsent(Context context, boolean isConsent) {
        PrefsStore.getInstance(context).storeInt("CheckUserConsent", isConsent ? 1 : 0);
    }

    public static boolean checkUserConsent(Context context) {
        return (PrefsStore.getInstance(context).getIntData("CheckUserConsent", 0) == 1);
    }

    public static void setRateAppDisable(Context context, boolean isRateAppDisable) {
        PrefsStore.getInstance(context).storeInt("RateAppDisable", isRateAppDisable ? 1 : 0);
    }

    public static boolean isRateAppDisable(Context context) {
        return (PrefsStore.getInstance(context).getIntData("RateAppDisable", 0) == 1);
    }

    /**
     * The parameter named isRateAppDisable is the value saved under "NewUserUsingApp".
     */
    public static void setNewUserUsingApp(Context context, boolean isRateAppDisable) {
        PrefsStore.getInstance(context).storeInt("NewUserUsingApp", isRateAppDisable ? 1 : 0);
    }

    public static boolean isNewUserUsingApp(Context context) {
        // Defaults to 1, so it reads true until setNewUserUsingApp(false) is stored.
        return (PrefsStore.getInstance(context).getIntData("NewUserUsingApp", 1) == 1);
    }

    public static void setFacebookAppInstalled(Context context, boolean isFacebookAppInstalled) {
        PrefsStore.getInstance(context).storeInt("isFacebookApp", isFacebookAppInstalled ? 1 : 0);
    }

    public static boolean isCheckFacebookAppInstalled(Context context) {
        return true;
    }

    //checkIfNeedResetLocal
    public static void checkTimeResetIfNeed(Context context) {
        // Refreshes timeClick on every call, which also restarts the 2500 ms guard in
        // updateClickAds and updateClickOpenBeta.
        timeClick = System.currentTimeMillis();
        // True when more than getTime_reset_click_ads minutes have passed since the stored window
        // start. With a start of 1,000,000 ms, an interval of 10 (600,000 ms) and a current time
        // of 1,700,000, the result is 100,000 > 0, so the window resets. With no stored start (0),
        // any real clock time passes.
        boolean ok1 = (timeClick - getTimeResetClickLocal(context) - getTime_reset_click_ads(context) * 60 * 1000) > 0;
        // Compares the current server time string with the one saved at the last reset; the saved
        // value defaults to "20200101".
        boolean ok2 = getTime_server_current(context).contentEquals(getTimeLocalString(context));
        // On either condition, both counters go to zero and a new window start is stored. The
        // current server string is saved too, so the next call matches until that string changes.
        if (ok1 || (!ok2)) {
            setTimeResetClickLocal(context, System.currentTimeMillis());
            setCountClickLocal(context, 0);
            setCountClickOpenBeta(context, 0);
            setTimeLocalString(context, getTime_server_current(context));
            logs("checkTimeResetIfNeed");
        }
    }

    /**
     * Process-wide switch that is not persisted. While true, the getters below return fixed test
     * values and the logs methods print.
     */
    private static boolean isAdsTest = false;

    public static boolean isIsAdsTest() {
        return isAdsTest;
    }

    public static void setIsAdsTest(boolean isAdsTest) {
        AdsTestUtils.isAdsTest = isAdsTest;
    }

    /**
     * MD5 of ANDROID_ID, upper-cased, wrapped in a one-element immutable list for
     * RequestConfiguration.setTestDeviceIds.
     */
    public static List<String> getTestDevice(Context context) {
        final List<String> testDeviceIds;
        final String deviceId = md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
        testDeviceIds = Collections.singletonList(deviceId);
        return testDeviceIds;
    }

    public static boolean runningOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * getPackageGids throws NameNotFoundException for a package that is not installed, so the call
     * serves as an existence test.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            pm.getPackageGids(packagename);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // True if any of the Facebook apps (main, Lite, Messenger, Messenger Lite) is installed
    public static boolean isFacebookAppInstalled(PackageManager pm) {
        // Every package is checked and logged in turn. Is_FaceBookInstalled is overwritten each
        // time, so check carries the combined result. Any exception returns false.
        try {
            boolean check = false;
            boolean Is_FaceBookInstalled = isPackageInstalled("com.facebook.katana", pm);
            if (Is_FaceBookInstalled) {
                logs("isFacebookApp", "com.facebook.katana");
                check = true;
            }
            Is_FaceBookInstalled = isPackageInstalled("com.facebook.mlite", pm);
            if (Is_FaceBookInstalled) {
                logs("isFacebookApp", "com.facebook.mlite");
                check = true;
            }
            Is_FaceBookInstalled = isPackageInstalled("com.facebook.orca", pm);
            if (Is_FaceBookInstalled) {
                logs("isFacebookApp", "com.facebook.orca");
                check = true;
            }
            Is_FaceBookInstalled = isPackageInstalled("com.facebook.lite", pm);
            if (Is_FaceBookInstalled) {
                logs("isFacebookApp", "com.facebook.lite");
                check = true;
            }
            return (check || Is_FaceBookInstalled);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Passes the fixed encoded string and AppConfigApi.getStZ() to PrefsStore.getApp3 and returns
     * what that yields.
     */
    public static String testKeyAI() {
        return PrefsStore.getApp3(
                "eld2ajE4Z0xVTXBiY2Y1S004VDZEV3pHaHNOSWdzWDgzWnNQY0xCR3VSWTMzSldxNmpDMTFjY1FScVkrVWpNc1BpVkdSZnBxY1hUeGRMSHdjbWJkUnROSzQ1ZjdWak5LVGdTeHQybFFrenc9", AppConfigApi.getStZ());
    }

    /**
     * Both spellings read the same "FoceShowOpenBetaByApp" key, which defaults to 1. They return
     * true until it is set to false, and always true in test mode.
     */
    public static boolean isFoceShowOpenBetaByApp(Context context) {
        if (isAdsTest)
            return true;
        return (PrefsStore.getInstance(context).getIntData("FoceShowOpenBetaByApp", 1) == 1);
    }

    public static boolean isForceShowOpenBetaByApp(Context context) {
        if (isAdsTest)
            return true;
        return (PrefsStore.getInstance(context).getIntData("FoceShowOpenBetaByApp", 1) == 1);
    }

    public static void setFoceShowOpenBetaByApp(Context context, boolean isForce) {
        PrefsStore.getInstance(context).storeInt("FoceShowOpenBetaByApp", isForce ? 1 : 0);
    }

    /**
     * These private setters write the click-window state read back by the private getters further
     * down. The key strings in each pair must match.
     */
    private static void setTimeResetClickLocal(Context context, long time) {
        PrefsStore.getInstance(context).storeLong("time_reset_click_local", time);
    }

    private static void setTimeLocalString(Context context, String value) {
        PrefsStore.getInstance(context).storeString("time_server_local", value);
    }

    private static void setCountClickLocal(Context context, int count) {
        PrefsStore.getInstance(context).storeInt("count_click_local", count);
    }

    private static void setCountClickOpenBeta(Context context, int count) {
        PrefsStore.getInstance(context).storeInt("count_click_openbeta", count);
    }

    public static void setCountShowOpenBeta(Context context, int count) {
        PrefsStore.getInstance(context).storeInt("count_show_openbeta", count);
    }

    /**
     * Returns the lowercase hex MD5 of the string's default-charset bytes, two digits per byte, so
     * 32 characters. It logs and returns "" if MD5 is unavailable.
     */
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0..255: -1 becomes "ff", and 10
                // becomes "a", padded to "0a" by the loop below.
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            logs("NoSuchAlgorithmException", e.getMessage());
        }
        return "";
    }

    /**
     * The ISO code is upper-cased before the lookup because the list holds upper-case codes.
     */
    public static boolean isNetworkCountryInEU(Context context) {
        String networkCountryIso = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        return EU_COUNTRY_CODES.contains(networkCountryIso.toUpperCase());
    }

    //=================================== count click

    public static int getCountShowOpenBeta(Context context) {
        return PrefsStore.getInstance(context).getIntData("count_show_openbeta", 0);
    }

    private static int getCountClickLocal(Context context) {
        return PrefsStore.getInstance(context).getIntData("count_click_local", 0);
    }

    private static int getCountClickOpenBeta(Context context) {
        return PrefsStore.getInstance(context).getIntData("count_click_openbeta", 0);
    }

    private static long getTimeResetClickLocal(Context context) {
        return PrefsStore.getInstance(context).getLongData("time_reset_click_local", 0);
    }

    private static String getTimeLocalString(Context context) {
        // Defaults to "20200101" when nothing has been saved, so the first comparison in
        // checkTimeResetIfNeed differs unless the server reports that same string.
        return PrefsStore.getInstance(context).getStringData("time_server_local", "20200101");
    }

    //=================================== count click

    public static void updateClickAds(Context context) {
        // Exits when 2500 ms or less have passed since timeClick, or when context is null.
        // checkTimeResetIfNeed below moves timeClick to now, so clicks less than 2.5 s apart count
        // once.
        if (!((System.currentTimeMillis() - timeClick) > 2500) || context == null)
            return;

        //check
        checkTimeResetIfNeed(context);

        int countClick = getCountClickLocal(context);
        logs("onAdClicked", " >> " + countClick);
        // At the cap the counter stays put, but the window start and saved server string move to
        // now, which pushes the next reset further away. With a cap of 5, calls raise the count
        // from 0 to 5, and the next call only refreshes the window.
        if (countClick >= getCount_click_ads(context)) {
            setTimeResetClickLocal(context, System.currentTimeMillis());
            setTimeLocalString(context, getTime_server_current(context));
        } else {
            setCountClickLocal(context, countClick + 1);
        }
    }

    /**
     * Mirrors updateClickAds for the open-beta counter. Its cap comes from
     * getCount_click_openbeta, which outside test mode reads the same LoggerSync value as the ad
     * cap.
     */
    public static void updateClickOpenBeta(Context context) {
        if (!((System.currentTimeMillis() - timeClick) > 2500) || context == null)
            return;

        //check
        checkTimeResetIfNeed(context);

        int countClick = getCountClickOpenBeta(context);
        logs("onAdOpenClicked", " >> " + countClick);
        if (countClick >= getCount_click_openbeta(context)) {
            setTimeResetClickLocal(context, System.currentTimeMillis());
            setTimeLocalString(context, getTime_server_current(context));
        } else {
            setCountClickOpenBeta(context, countClick + 1);
        }
    }

    /**
     * Does not run checkTimeResetIfNeed, so an expired window still reports the old count until
     * the next update call resets it.
     */
    public static boolean isCheckCountClickAvaiable(Context context) {
        if (context == null)
            return false;
        return getCountClickLocal(context) < getCount_click_ads(context);
    }

    //========================================================================== server info

    public static boolean getIs_show_exit_dlg(Context context) {
        // In test mode these server getters return fixed values; otherwise they read LoggerSync.
        if (isAdsTest)
            return true;
        return LoggerSync.getIs_show_exit_dlg(context);
    }

    public static boolean getIs_show_ui_update(Context context) {
        if (isAdsTest)
            return false;
        return LoggerSync.getIs_show_ui_update(context);
    }

    public static boolean getIsforceupdate(Context context) {
        if (isAdsTest)
            return false;
        return LoggerSync.getIsforceupdate(context);
    }

    public static boolean getIs_show_exit_ads(Context context) {
        if (isIsAdsTest())
            return true;
        return LoggerSync.getIs_show_exit_ads(context);
    }

    public static int getIsNormalPopinapp(Context context) {
        if (isAdsTest)
            return 0;
        return LoggerSync.getIsNormalPopinapp(context);
    }

    /**
     * Test mode returns a single test ad unit ID in a one-element array. Live values come as
     * arrays from LoggerSync.
     */
    public static String[] getBannerHomeAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/9214589741"};
        return LoggerSync.getAdmob_banner_home0(context);
    }

    public static String[] getBannerExitAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        return LoggerSync.getAdmob_banner_exit2(context);
    }

    public static String[] getNativeFbOtherAds(Context context) {
        if (isAdsTest)
            return new String[]{"IMG_16_9_LINK#YOUR_FB_PLACEMENT_ID"};
        return LoggerSync.getFb_native_other6(context);
    }

    public static String[] getNativeOtherAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        return LoggerSync.getAdmob_native_other6(context);
    }

    public static String[] getNativeExitAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        return LoggerSync.getAdmob_native_setting5(context);
    }

    public static String[] getNativeBottomHomeAds(Context context) {
        if (isAdsTest) return new String[]{"ca-app-pub-3940256099942544/2247696110"};
        return LoggerSync.getAdmob_native_bottomhome4(context);
    }

    public static String[] getBannerOtherAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/9214589741"};
        return LoggerSync.getadmob_banner_other1(context);
    }

    public static String[] getPopInAppAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        return LoggerSync.getAdmob_popup_inapp8(context);
    }

    public static String[] getPopInAppDetailAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        return LoggerSync.getAdmob_popup_detail11(context);
    }

    public static String[] getPopOpenAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        return LoggerSync.getAdmob_popup_openapp7(context);
    }

    public static String[] getPopInAppExitAds(Context context) {
        if (isAdsTest) return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        return LoggerSync.getAdmob_popup_exit9(context);
    }

    public static String getRewardAdsId(Context context) {
        if (isAdsTest)
            return "ca-app-pub-3940256099942544/5224354917";
        // Only the first ID of the array from LoggerSync is used.
        return LoggerSync.getAdmob_reward10(context)[0];
    }

    public static String[] getAdmobAppOpenBeta(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/9257395921"};
        return LoggerSync.getAdmobAppOpenBeta(context);
    }

    /**
     * Not affected by test mode. It prefers the non-empty getOther_reward10 array from the stored
     * UappInfo and otherwise falls back to AppConstants.other_reward10.
     */
    public static String[] getRewardInterstitial(Context context) {
        if (PrefsStore.getInstance(context).getUapps() != null &&
                PrefsStore.getInstance(context).getUapps().getOther_reward10() != null &&
                PrefsStore.getInstance(context).getUapps().getOther_reward10().length > 0)
            return PrefsStore.getInstance(context).getUapps().getOther_reward10();

        return AppConstants.other_reward10;
    }


    public static int[] getFlagAds(Context context) {
        // Test mode returns 14 flags, all set to 1.
        if (isAdsTest)
            return new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        return LoggerSync.getFlag_ads_10(context);
    }

    //========================================================================================= UAPI
    public static String[] getNativeTopHomeAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/2247696110"};
        return LoggerSync.getAdmob_native_tophome3(context);
    }

    public static long getTimedelay_firebase(Context context) {
        if (isAdsTest)
            return 3000;
        return LoggerSync.getTimedelay_firebase(context);
    }

    public static long getTimedelay_myserver(Context context) {
        return LoggerSync.getTimedelay_myserver(context);
    }

    public static long getTimedelay_openbeta(Context context) {
        return LoggerSync.getTimedelay_openbeta(context);
    }

    //=================================================================================
    public static int getAdstime_delay(Context context) {
        if (isAdsTest) return 5;
        return LoggerSync.getAdstime_delay(context);
    }

    public static int getSplash_delay(Context context) {
        // A purchase forces 3 before the server value is read. In test mode isInAppPurchase is
        // false, so LoggerSync decides.
        if (isInAppPurchase(context)) return 3;

        return LoggerSync.getSplash_delay(context);
    }

    public static long getAdsshow_delay(Context context) {
        if (isAdsTest) return 3000;
        return LoggerSync.getAdsshow_delay(context);
    }

    public static long getAdssplash_delay(Context context) {
        if (isAdsTest) return 700;
        return LoggerSync.getAdssplash_delay(context);
    }

    public static int getCount_click_ads(Context context) {
        if (isAdsTest) return 5;
        return LoggerSync.getCount_click_ads(context);
    }

    public static long getTime_reload_api(Context context) {
        if (isAdsTest) return 10;
        return LoggerSync.getTime_reload_api(context);
    }

    public static long getTime_reset_click_ads(Context context) {
        if (isAdsTest) return 10;
        return LoggerSync.getTime_reset_click_ads(context);
    }

    public static int getCheck_appopen_resume(Context context) {
        if (isAdsTest)
            return 2;
        return LoggerSync.getCheck_appopen_resume(context);
    }

    public static int getTimedelay_appopen_resume(Context context) {
        if (isAdsTest)
            return 5;
        return LoggerSync.getTimedelay_appopen_resume(context);
    }

    public static String getMsgRateAppGood(Context context) {
        // Wraps each of the two string resources in "<n/>" and "<n>" markers. Only the good
        // variant ends its second sentence with a period.
        return "<n/>" + context.getString(R.string.lbl_des_good) + ". <n><n/>" + context.getString(R.string.lbl_des_good_2) + ".<n>";
    }

    public static String getMsgRateAppNormal(Context context) {
        return "<n/>" + context.getString(R.string.lbl_des_normal) + ". <n><n/>" + context.getString(R.string.lbl_des_normal_2) + "<n>";
    }

    public static String getMsgRateAppNotGood(Context context) {
        return "<n/>" + context.getString(R.string.lbl_des_not_good) + ". <n><n/>" + context.getString(R.string.lbl_des_not_good_2) + "<n>";
    }

    /**
     * In test mode this hashed device is registered globally as a test device through MobileAds
     * before the request is built. The rating is sent unless it contains "MA". Without a shared
     * id, each call adds a fresh random collapsible_request_id.
     */
    public static AdRequest getDefaultAdRequestCollapsible(Context context, boolean isSharedRequestId) {
        if (isAdsTest)
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(getTestDevice(context)).build());

        Bundle extras = new Bundle();
        String contentRating = getAdmob_fil(context);
        if (!contentRating.contains("MA"))
            extras.putString("max_ad_content_rating", contentRating);

        extras.putString("collapsible", "bottom");
        if (!isSharedRequestId) extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * The same rating rule without collapsible extras. A value containing "MA" sends an empty
     * extras bundle instead.
     */
    public static AdRequest getDefaultAdRequest(Context context) {
        Bundle extras = new Bundle();
        String contentRating = getAdmob_fil(context);
        extras.putString("max_ad_content_rating", contentRating);

        if (contentRating.contains("MA"))
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build();
        else
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * Returns "T" when no UappInfo is stored, when its value is null, or when reading throws.
     */
    public static String getAdmob_fil(Context context) {
        try {
            UappInfo uapps = PrefsStore.getInstance(context).getUapps();
            if (uapps != null
                    && uapps.getAdmob_fil() != null)
                return uapps.getAdmob_fil();
        } catch (Exception ignored) {
        }
        return "T";
    }

    public static String getTime_server_current(Context context) {
        if (isAdsTest)
            return "20210225";
        return LoggerSync.getTime_server_current(context);
    }

    public static int getTimedelay_app_open_ads(Context context) {
        // 4 * 60 = 240 in test mode.
        if (isAdsTest)
            return 4 * 60;
        return LoggerSync.getTimedelay_app_open_ads(context);
    }

    /**
     * Only a positive stored value is returned; zero, negative, missing or failed reads all give
     * 0.
     */
    public static int getIsmyads(Context context) {
        if (isAdsTest)
            return 0;
        try {
            UappInfo uapps = PrefsStore.getInstance(context).getUapps();
            if (uapps != null)
                if (uapps.getIsmyads() > 0)
                    return uapps.getIsmyads();
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static boolean isInAppPurchase(Context context) {
        if (isAdsTest)
            return false;
        return LoggerSync.getInAppPurchase(context);
    }

    public static void setInAppPurchase(Context context, boolean isInAppPurchase) {
        LoggerSync.setInAppPurchase(context, isInAppPurchase);
    }

    /**
     * Types 2 and 3 enable open beta, and types 1 and 3 enable the splash interstitial, so 3
     * enables both. AppContext must already exist, as BaseOpenApplication.onCreate creates it.
     */
    public static boolean getAllCaseShowOpenBeta() {
        return getShowFullOpenType(AppContext.get().getContext()) == 2 ||
                getShowFullOpenType(AppContext.get().getContext()) == 3;
    }

    public static boolean getAllCaseShowInterSplash() {
        return getShowFullOpenType(AppContext.get().getContext()) == 1 ||
                getShowFullOpenType(AppContext.get().getContext()) == 3;
    }


    //====================================
    public static int getShowFullOpenType(Context context) {
        if (isAdsTest)
            return 3;
        return LoggerSync.getShowFullOpenType(context);
    }

    public static int getCount_editor(Context context) {
        // Never less than 2: a server value of 0 gives 2, and 5 stays 5.
        return Math.max(LoggerSync.getCount_editor(context), 2);
    }

    public static int getIs_showfirst_openbeta(Context context) {
        return LoggerSync.getIs_showfirst_openbeta(context);
    }

    public static boolean isUsingApplovinNetwork(Context context) {
        // True when the stored UappInfo has a positive shortcut value.
        return PrefsStore.getInstance(context).getUapps().getShortcut() > 0;
    }

    public static int getCount_click_openbeta(Context context) {
        if (isAdsTest) return 5;
        return LoggerSync.getCount_click_ads(context);
    }

    public static int getCount_discard(Context context) {
        if (isAdsTest) return 1;
        return LoggerSync.getCount_discard(context);
    }

    public static int getCount_preview_back(Context context) {
        if (isAdsTest) return 4;
        return LoggerSync.getCount_preview_back(context);
    }

    public static int getCount_preview_camera(Context context) {
        return LoggerSync.getCount_preview_camera(context);
    }

    /**
     * All three log helpers print only in test mode. logs(String) uses the tag "AdsUtils" at error
     * level.
     */
    public static void logsi(String name, String notes) {
        if (isAdsTest) Log.i(name, notes);
    }

    public static void logs(String notes) {
        if (isAdsTest) Log.e("AdsUtils", notes);
    }

    public static void logs(String name, String notes) {
        if (isAdsTest) Log.e(name, notes);
    }
}
