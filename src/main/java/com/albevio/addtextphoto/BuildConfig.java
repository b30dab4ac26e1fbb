package com.albevio.addtextphoto;

/**
 * What the Android build would generate for this app; this build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
