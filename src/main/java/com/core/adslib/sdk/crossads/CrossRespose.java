package com.core.adslib.sdk.crossads;

import java.util.ArrayList;

/**
 * The cross-promotion config: the promoted apps, and which app id fills each placement.
 */
public class CrossRespose {
    public ArrayList<CrossEntity> adsdata;
    public int homeBanner;
    public int otherBanner;
    public int homeNative;
    public int otherNative;
    public ArrayList<Integer> homeExit;
    public ArrayList<Integer> homeList;
    public ArrayList<Integer> otherList;
}
