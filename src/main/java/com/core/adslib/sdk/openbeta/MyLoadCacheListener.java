/*
 * Single callback receiving an isShow flag through checkToShowPopInAppOpen.
 */
package com.core.adslib.sdk.openbeta;

public interface MyLoadCacheListener {
    void checkToShowPopInAppOpen(boolean isShow);
}
