package com.core.support.baselib;

@SuppressWarnings("ALL")
public class lg {
    public static final boolean isDebug = false;
    public static char[] mZ = {0x3A, 0x2D, 0x7C, 0X58, 0X59, 0X7A};
    public static String mX = "VzpwQ2NHSkZlSFpUUjJ4US1ucG9jRk46U201T2R8MDk=";
    public static String mE = "2nzxugMQeFuvReR4vP/iG65SzyHmbG4iXYiEhCrFjSXDAjfhjz1Hk11iQoV8bvGBIa" +
            "hnV7YGRIvtVBiEFamBv/t7aCytCSdqb7tawE38N1uVZ8Fm0sb1PUjmTDRpBZhdtStSEJDE5VjSq" +
            "YFxjmeM5PomHMjqNO06hRF7wROxLOE=";
    public static String mW = "TFh4Q2NHSkZlSFpUUjJ4UVlueG9jRk5YU201T2R6MDk=";
    public static void logs(String message) {
        logs("lg", message);
    }

    // Logging is disabled.
    public static void logs(String tag, String message) {
    }

    public static int[] flag_ads_10 = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    //admob
    public static String[] admob_banner_home0 = new String[]{
            "ADMOB_BANNER_HOME0_ID"
    };
    public static String[] admob_banner_other1 = new String[]{
            "ADMOB_BANNER_OTHER1_ID"
    };
    public static String[] admob_banner_exit2 = new String[]{
            "ADMOB_BANNER_EXIT2_ID"
    };
    public static String[] admob_native_tophome3 = new String[]{
            "ADMOB_NATIVE_TOPHOME3_ID"
    };
    public static String[] admob_native_bottomhome4 = new String[]{
            "ADMOB_NATIVE_BOTTOMHOME4_ID",
    };
    public static String[] admob_native_setting5 = new String[]{
            "ADMOB_NATIVE_SETTING5_ID",
    };
    public static String[] admob_native_other6 = new String[]{
            "ADMOB_NATIVE_OTHER6_ID",
    };
    public static String[] admob_popup_openapp7 = new String[]{
            "ADMOB_POPUP_OPENAPP7_ID",
    };
    public static String[] admob_popup_inapp8 = new String[]{
            "ADMOB_POPUP_INAPP8_ID",
    };
    public static String[] admob_popup_exit9 = new String[]{
            "ADMOB_POPUP_EXIT9_ID",
    };
    public static String[] admob_reward10 = new String[]{
            "ADMOB_REWARD10_ID",
    };
    public static String[] admob_popup_detail11 = new String[]{
            "ADMOB_POPUP_DETAIL11_ID",
    };
    //native_new
    public static String[] admob_native_new12 = new String[]{
            "ADMOB_NATIVE_NEW12_ID",
    };
    //native_page
    public static String[] admob_native_page13 = new String[]{
            "ADMOB_NATIVE_PAGE13_ID",
    };
    //Open ads beta
    public static String[] admob_app_open_beta = new String[]{
        "ADMOB_APP_OPEN_BETA_ID",
    };
    //END AdMob

    //facebook_id
    public static String facebookappid = "";
    public static String[] fb_banner_home0 = new String[]{
            ""
    };
    public static String[] fb_banner_other1 = new String[]{
            ""
    };
    public static String[] fb_banner_exit2 = new String[]{
            ""
    };
    public static String[] fb_native_tophome3 = new String[]{
            ""
    };
    public static String[] fb_native_bottomhome4 = new String[]{
            ""
    };
    public static String[] fb_native_setting5 = new String[]{
            ""
    };
    public static String[] fb_native_other6 = new String[]{
            ""
    };
    public static String[] fb_popup_openapp7 = new String[]{
            ""
    };
    public static String[] fb_popup_inapp8 = new String[]{
            ""
    };
    public static String[] fb_popup_exit9 = new String[]{
            ""
    };
    public static String[] fb_reward10 = new String[]{
            ""
    };
    public static String[] fb_popup_detail11 = new String[]{
            ""
    };
    public static String[] fb_native_new12 = new String[]{
            ""
    };
    public static String[] fb_native_page13 = new String[]{
            ""
    };
    //End FaceBook

    //other_ads_id
    public static String other_appid = "";
    public static String[] other_banner_home0 = new String[]{
            ""
    };
    public static String[] other_banner_other1 = new String[]{
            ""
    };
    public static String[] other_banner_exit2 = new String[]{
            ""
    };
    public static String[] other_native_tophome3 = new String[]{
            ""
    };
    public static String[] other_native_bottomhome4 = new String[]{
            ""
    };
    public static String[] other_native_setting5 = new String[]{
            ""
    };
    public static String[] other_native_other6 = new String[]{
            ""
    };
    public static String[] other_popup_openapp7 = new String[]{
            ""
    };
    public static String[] other_popup_inapp8 = new String[]{
            ""
    };
    public static String[] other_popup_exit9 = new String[]{
            ""
    };
    public static String[] other_reward10 = new String[]{
            ""
    };
    public static String[] other_popup_detail11 = new String[]{
            ""
    };
    public static String[] other_native_new12 = new String[]{
            ""
    };
    public static String[] other_native_page13 = new String[]{
            ""
    };
    //End

}
