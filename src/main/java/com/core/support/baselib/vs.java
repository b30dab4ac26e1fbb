package com.core.support.baselib;

/**
 * The short answer of the ads-config server: only the config version.
 */
public class vs {
    private long versionCode;

    public long getVersionCode() {
        return versionCode;
    }
}
