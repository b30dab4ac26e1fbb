/*
 * Keeps a rewarded ad loaded for the activity and tells a listener when the user earns a reward or
 * when loading fails. The constructor subscribes to the activity lifecycle, and rewardedAd must be
 * assigned before any callback, retry or ON_DESTROY runs. A load failure schedules a reload with
 * exponential backoff on a Handler, and a successful load resets the backoff. When an ad is hidden
 * or fails to show, a new load starts at once. Destroy cancels any pending retry before releasing
 * the ad, and revenue callbacks go to Adjust.
 */
package com.albevio.addtextphoto.utils.max

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MaxRewardAdsManager(val activity: FragmentActivity) : LifecycleObserver, MaxRewardedAdListener,
    MaxAdRevenueListener {

    interface RewardedVideoCallback {
        fun onUnlockFeatures()
        fun onRewardedVideoAdLoadedFail()
    }

    lateinit var rewardedAd: MaxRewardedAd
    var listener: RewardedVideoCallback? = null

    /**
     * Counts consecutive load failures. It is a Double so it feeds min and pow directly.
     */
    private var retryAttempts = 0.0
    private var retryHandler: Handler? = null
    /**
     * A single shared Runnable lets removeCallbacks in onAdDestroy cancel whichever retry is
     * pending.
     */
    private val retryRunnable = Runnable { rewardedAd.loadAd() }

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onAdDestroy() {
        // Cancelling first stops a queued retry from calling loadAd on an ad that is about to be
        // destroyed.
        retryHandler?.removeCallbacks(retryRunnable)
        retryHandler = null
        rewardedAd.destroy()
    }

    // MAX Ad Listener
    override fun onAdLoaded(maxAd: MaxAd){
        // Reset retry attempts
        retryAttempts = 0.0
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError){
        // Rewarded ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
        retryAttempts++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempts)).toLong())

        // The no-argument Handler binds to the looper of the calling thread, so the retry runs on
        // the thread that delivered this callback.
        val handler = Handler()
        // Only the latest handler is kept, and it is the one onAdDestroy cancels against.
        retryHandler = handler
        handler.postDelayed(retryRunnable, delayMillis)
        // The listener hears every failure, including the ones that will be retried.
        this.listener?.onRewardedVideoAdLoadedFail()
    }

    override fun onAdDisplayFailed(
        ad: MaxAd?,
        error: com.applovin.mediation.MaxError?
    ) {
        // Reloads immediately with no backoff, and reports the display failure to the listener as
        // a load failure.
        rewardedAd.loadAd()
        this.listener?.onRewardedVideoAdLoadedFail()
    }

    override fun onAdDisplayed(maxAd: MaxAd){}

    override fun onAdClicked(maxAd: MaxAd){}

    override fun onAdHidden(maxAd: MaxAd){
        // rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        // The reward's type and amount are ignored, so any reward unlocks the features.
        listener?.onUnlockFeatures()
    }

    // AppLovin Revenue Paid Listener
    override fun onAdRevenuePaid(ad: MaxAd?) {
        ad?.let {
            // Pass the AppLovin ad revenue to Adjust.
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(ad.placement)

            // Track ad revenue
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
