package com.core.support.baselib;

/**
 * Build constants of this library (what its Gradle build would generate): a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
