package com.core.support.baselib;

/**
 * The ads config as the ads code reads it (the readable name of um, which extends it).
 */
public class UappInfo {
    private long versionCode;
    private String admob_fil;
    private int ismyads;
    private int shortcut;
    private String[] other_reward10;
    private String keydata;

    public long getVersionCode() {
        return versionCode;
    }

    public String getAdmob_fil() {
        return admob_fil;
    }

    public int getIsmyads() {
        return ismyads;
    }

    public int getShortcut() {
        return shortcut;
    }

    public String[] getOther_reward10() {
        return other_reward10;
    }

    public String getKeydata() {
        return keydata;
    }
}
