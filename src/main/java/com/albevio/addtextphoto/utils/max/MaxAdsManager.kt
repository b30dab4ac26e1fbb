package com.albevio.addtextphoto.utils.max

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdkUtils
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.play.core.assetpacks.w0
import com.mbridge.msdk.R
import com.albevio.addtextphoto.data.sharepreference.SharedPreference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the interstitial and rewarded managers made by a Builder. Either one is null when its add
 * call was skipped, and the matching show call then does nothing unless the app is purchased.
 */
class MaxAdsManager(builder: Builder) {

    val interstitialAdsManager: MaxInterstitialAdsManager? = builder.interstitialAdsManager
    val rewardAdsManager: MaxRewardAdsManager? = builder.rewardAdsManager
    val activity: FragmentActivity = builder.activity

    class Builder(val activity: FragmentActivity) {
        var interstitialAdsManager: MaxInterstitialAdsManager? = null
        var rewardAdsManager: MaxRewardAdsManager? = null

        /**
         * Loading starts at once. The native manager is not kept on the Builder, so the result
         * reaches nativeAdLayout only through the load listener.
         */
        fun addNativeAd(nativeAdLayout: FrameLayout, nativeId: String?) : Builder {
            val nativeAdViewManager = MaxNativeAdManager(activity)
            nativeAdViewManager.nativeAdLoader = MaxNativeAdLoader(nativeId, nativeAdViewManager.activity)
            nativeAdViewManager.nativeAdLoader.setNativeAdListener(
                MaxNativeAdLoadListener(nativeAdViewManager, nativeAdLayout)
            )
            nativeAdViewManager.nativeAdLoader.setRevenueListener(nativeAdViewManager)
            nativeAdViewManager.nativeAdLoader.loadAd()
            return this
        }

        fun addInterstitialAd(testMode: Boolean): Builder {
            val nativeAdViewManager = MaxInterstitialAdsManager(activity, testMode)
            // Test mode picks a separate ad unit. In showInterstitialAds it also skips the minimum
            // interval between ads.
            nativeAdViewManager.interstitialAd = if (nativeAdViewManager.testMode) MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_TEST_AD_UNIT_ID", nativeAdViewManager.activity)
            else MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", nativeAdViewManager.activity)
            // Listeners are attached before loadAd so no load callback is missed.
            nativeAdViewManager.interstitialAd.setListener(nativeAdViewManager)
            nativeAdViewManager.interstitialAd.setRevenueListener(nativeAdViewManager)
            nativeAdViewManager.interstitialAd.loadAd()
            this.interstitialAdsManager = nativeAdViewManager
            return this
        }

        fun addRewardAd(): Builder {
            val nativeAdViewManager = MaxRewardAdsManager(activity)
            // MaxRewardedAd.getInstance returns one shared object per ad unit id.
            nativeAdViewManager.rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", nativeAdViewManager.fragmentActivity)
            nativeAdViewManager.rewardedAd.setListener(nativeAdViewManager)
            nativeAdViewManager.rewardedAd.setRevenueListener(nativeAdViewManager)
            nativeAdViewManager.rewardedAd.loadAd()
            this.rewardAdsManager = nativeAdViewManager
            return this
        }

        fun addBannerAd(adsViewContainer: ViewGroup): Builder {
            val nativeAdViewManager = MaxBannerAdViewManager(activity)
            // 50 dp is the standard banner height; at a density of 3.0 it is 150 px.
            val heightPx: Int = AppLovinSdkUtils.dpToPx(nativeAdViewManager.activity, 50)
            val adView = MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", nativeAdViewManager.activity)
            nativeAdViewManager.adView = adView
            adView.setListener(nativeAdViewManager)
            adView.setRevenueListener(nativeAdViewManager)
            adView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heightPx
            )
            adView.setBackgroundColor(ContextCompat.getColor(nativeAdViewManager.activity, R.color.white))
            adView.loadAd()
            // The view joins the container before its ad loads, so the white background fills the
            // 50 dp slot until then.
            adsViewContainer.addView(nativeAdViewManager.adView)
            return this
        }

        /**
         * The managers are copied into read-only properties here, so later add calls on this
         * Builder do not change an already built manager.
         */
        fun build(): MaxAdsManager {
            return MaxAdsManager(this)
        }
    }

    /**
     * SharedPreference.sharedPreferences must be initialised or the !! throws. The close callback
     * runs at once when the app is purchased, offline, the ad is not ready or it is too soon.
     * Otherwise it runs when the ad is hidden or fails to display.
     */
    fun showInterstitialAds(onAdsClose: OnAdsCloseListener?) = CoroutineScope(Dispatchers.Main).launch {
        if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
            onAdsClose?.onAdsClose()
        } else {
            interstitialAdsManager?.apply {
                val activity: FragmentActivity? = this@MaxAdsManager.activity
                // Dispatchers.Main posts this block, so it runs after this apply finishes and
                // onAdsCloseListener below is already set when read.
                CoroutineScope(Dispatchers.Main).launch {
                    if (activity == null) return@launch

                    if (!NetworkUtil.isConnectInternet(activity)) {
                        onAdsCloseListener?.onAdsClose()
                        return@launch
                    }

                    // Checked again because the purchase state can change before this posted block
                    // runs.
                    if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
                        onAdsCloseListener?.onAdsClose()
                        return@launch
                    }

                    if (testMode) {
                        if (interstitialAd.isReady) {
                            if (activity is BaseAppAdsActivity) {
                                // brief loading screen before the ad appears
                                activity.showLoadingAds()
                                delay(800L)
                                activity.hideLoadingAds()
                                interstitialAd.showAd()
                            } else {
                                interstitialAd.showAd()
                            }
                        } else {
                            onAdsCloseListener?.onAdsClose()
                        }
                    } else {
                        // The delay setting is in seconds: 30 becomes 30000 ms, so an ad shows
                        // only if more than 30 s have passed since the last close.
                        val adTime = AdsTestUtils.getAdstime_delay(activity) * 1000
                        // w0.b holds the time the last interstitial was closed
                        if ((System.currentTimeMillis() - w0.b) > adTime) {
                            if (interstitialAd.isReady) {
                                if (activity is BaseAppAdsActivity) {
                                    activity.showLoadingAds()
                                    delay(800L)
                                    activity.hideLoadingAds()
                                    interstitialAd.showAd()
                                } else {
                                    interstitialAd.showAd()
                                }
                            } else {
                                onAdsCloseListener?.onAdsClose()
                            }
                        } else {
                            onAdsCloseListener?.onAdsClose()
                        }
                    }
                }
                // Overwrites any earlier listener, so an ad still showing from an earlier call
                // reports its close here.
                onAdsCloseListener = onAdsClose
            }
        }
    }

    /**
     * SharedPreference.sharedPreferences must be initialised or the !! throws.
     */
    fun showRewardAds(onRewardAdsListener: MaxRewardAdsManager.RewardedVideoCallback?) = CoroutineScope(Dispatchers.Main).launch {
        if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
            onRewardAdsListener?.onUnlockFeatures()
        } else {
            rewardAdsManager?.apply {
                // Set before showAd so the manager's callbacks reach this caller.
                rewardedVideoCallback = onRewardAdsListener
                if (rewardedAd.isReady) {
                    rewardedAd.showAd()
                } else {
                    // With no ad ready, the feature is unlocked without showing an ad.
                    rewardedVideoCallback?.onUnlockFeatures()
                }
            }
        }
    }
}
