// Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK (not served here): the app only names
// the class, as the key of the extras it adds to an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
