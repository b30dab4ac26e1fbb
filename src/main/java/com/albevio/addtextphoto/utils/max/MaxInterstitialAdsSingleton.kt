package com.albevio.addtextphoto.utils.max

import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.NetworkUtil
import com.albevio.addtextphoto.BuildConfig
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only every third call that gets past the null, offline and purchase checks shows the ad. The ad
 * is built once, bound to the constructor's activity.
 */
class MaxInterstitialAdsSingleton constructor(activity: FragmentActivity) {
    private var showCount = 0
    private var isRetryEnabled = false

    private val interstitialAd: MaxInterstitialAd = MaxInterstitialAd(BuildConfig.MAX_INTER_ADS, activity)

    // Shows the interstitial on every third call, skipped when offline or purchased
    fun showAds(activity: FragmentActivity?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (activity == null) return@launch
            if (!NetworkUtil.isConnectInternet(activity)) return@launch
            if (SharedPreference.preferences.getBoolean(
                    "IS_APP_PURCHASED",
                    false
                )
            ) return@launch

            // Calls 1 and 2 skip and call 3 shows. Early returns happen before this line, so they
            // don't count.
            showCount++
            if (showCount % 3 == 0) {
                if (interstitialAd.isReady) {
                    if (activity is BaseAppAdsActivity) {
                        activity.showLoadingAds()

                        // Keep the loading overlay up for 800 ms before the ad covers the screen.
                        delay(800)

                        activity.hideLoadingAds()

                        interstitialAd.showAd()
                    } else {
                        interstitialAd.showAd()
                    }
                } else {
                    if (isRetryEnabled) {
                        interstitialAd.loadAd()
                    }
                    // Roll back the count so the next call is a multiple of three again (3 becomes
                    // 2), and showing is tried once more.
                    showCount--
                }
            } else {
                com.facebook.internal.security.c.c(
                    "MaxInterstitialAdsSingleton",
                    "222222222",
                    showCount
                )
            }
        }
    }
}
