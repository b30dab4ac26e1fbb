/*
 * Loads one rewarded interstitial ad through the Google Mobile Ads SDK, keeps it until it is
 * shown, and reports the outcome to a RewardedInterstitialVideoListener.
 * loadRewardedInterstitialAd must run before showRewardedInterstitial, which skips the ad for
 * buyers or when none is held, fails without a network, or otherwise shows it with the shared
 * fullScreenContentCallback. The reward amount written during the show decides at dismissal
 * between onAdsDismiss and onShowRetry. The held ad is cleared on dismissal or show failure, so
 * another load is needed before the next show.
 */
package com.core.adslib.sdk.important

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.fenrofen.photosdk.R
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardedInterstitialAdManager(private val fragmentActivity: FragmentActivity) {

    /**
     * Null until a load succeeds, and null again after a failed load, a dismissal or a failed
     * show; the show path treats null as no ad available.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Set true once a load attempt finishes, whether it succeeded or failed.
     */
    private var finishLoadAds = false
    /**
     * Replaced on every showRewardedInterstitial call; the full-screen callback reports to
     * whichever listener was set last.
     */
    var listener: RewardedInterstitialVideoListener? = null
    /**
     * Reward amount for the current show, reset to 0 on each successful load and checked when the
     * ad is dismissed.
     */
    private var amount = 0

    fun loadRewardedInterstitialAd() {
        val adRequest: AdRequest = AdsTestUtils.getDefaultAdRequest(fragmentActivity)

        // Only index 0 of the reward interstitial id list is used, so that list must not be empty.
        RewardedInterstitialAd.load(fragmentActivity, AdsTestUtils.getRewardInterstitial(fragmentActivity)[0], adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    Log.d(TAG, "onAdLoaded")
                    rewardedInterstitialAd = ad
                    finishLoadAds = true
                    // Resetting here means a fresh ad starts without the previous show's reward,
                    // so closing it without earning leads to onShowRetry.
                    amount = 0
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                    rewardedInterstitialAd = null
                    finishLoadAds = true
                }
            })
    }

    /**
     * Checks run in order: purchase, then network, then ad availability; each early exit calls
     * exactly one listener method.
     */
    fun showRewardedInterstitial(activity: FragmentActivity, listener: RewardedInterstitialVideoListener) {
        this.listener = listener

        // Users who have bought in-app skip the ad and are treated as finished through
        // onAdsDismiss.
        if (AdsTestUtils.isInAppPurchase(activity)) {
            listener.onAdsDismiss()
            return
        }

        if (!NetworkUtil.isConnectInternet(activity)) {
            val msg = activity.getString(R.string.tt_no_network)
            listener.onFailedShowAds(msg)
            return
        }

        rewardedInterstitialAd?.let { ad ->
            ad.fullScreenContentCallback = fullScreenContentCallback
            // The reward callback stores the earned amount; for example amount 1 makes the later
            // dismissal call onAdsDismiss, while closing early leaves 0 and calls onShowRetry.
            ad.show(activity) { rewardItem ->
                amount = rewardItem.amount
            }
            ad.onPaidEventListener = CustomPaidEventListener(activity)
        } ?: run {
            // Ad not available => still call onAdsDismiss
            listener.onAdsDismiss()
        }
    }

    /**
     * One instance serves every shown ad; it reads the manager's current listener and amount
     * rather than values captured at show time.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            rewardedInterstitialAd = null
            if (amount > 0) {
                listener?.onAdsDismiss()
            } else {
                listener?.onShowRetry()
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            rewardedInterstitialAd = null
            // Show failures pass an empty message, unlike the no-network path, which passes a
            // localized string.
            listener?.onFailedShowAds("")
        }

        override fun onAdShowedFullScreenContent() {}
    }

    /**
     * Each paid event is reported with the adapter response info of the ad held at that moment;
     * after the ad has been cleared, null is passed instead.
     */
    inner class CustomPaidEventListener(val activity: FragmentActivity) : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            val loadedAdapterResponseInfo = rewardedInterstitialAd
                ?.responseInfo
                ?.loadedAdapterResponseInfo
            //call for revenue tracing
            AllAdsRevenueTracking.setRevenueAdmobEvent(
                loadedAdapterResponseInfo,
                adValue,
                AppsFlyerAdNetworkEventType.REWARDED.toString(),
                AdsTestUtils.getRewardAdsId(activity)
            )
        }
    }

    companion object {
        const val TAG = "RewardedInterstitialAdManager"

        /** The reward of the current show, for callers holding this manager as their reward listener. */
        @JvmStatic
        fun handleUserEarnedReward(manager: RewardedInterstitialAdManager, rewardItem: RewardItem) {
            // Writes the same field the show's reward callback writes, so a later dismissal sees
            // this amount.
            manager.amount = rewardItem.amount
        }
    }
}
