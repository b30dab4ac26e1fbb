// Stand-in for the AppsFlyer ad-revenue connector (com.appsflyer:adrevenue, not served here): the ad format names
// the app passes to its revenue tracking.
package com.appsflyer.adrevenue.adnetworks;

public enum AppsFlyerAdNetworkEventType {
    BANNER, INTERSTITIAL, NATIVE, REWARDED
}
