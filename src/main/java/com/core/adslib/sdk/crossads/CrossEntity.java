package com.core.adslib.sdk.crossads;

/**
 * One promoted app of the cross-promotion config: its id and the images and store link it is shown with.
 */
public class CrossEntity {
    public int id;
    public String popupUrl;
    public String nativeUrl;
    public String storeUrl;
    public String iconUrlFull;
    public String iconUrl;
}
