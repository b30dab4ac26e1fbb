/*
 * Loads and shows one rewarded ad for an activity and tells a RewardedVideoListener how it ended.
 * init() preloads an ad. loadAndShowNow() shows the held ad at once, or starts a load and polls
 * every 500 ms on the main thread until it finishes. The shared fields finishLoadAds,
 * mRewardedVideoAdPreLoad and coins tie the load callback, the poller, the reward listener and the
 * full-screen callback together. When the ad is dismissed, the earned coins decide between unlock
 * and retry, and another ad is loaded for the next call.
 */
package com.core.adslib.sdk

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppContext
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Registers itself on the given lifecycle in its init block, so onDestroy releases the held ad
 * when the owner is destroyed.
 */
class OneRewardAdsUtils(private val activity: Activity, lifecycle: Lifecycle) : DefaultLifecycleObserver {
    /**
     * Cleared by loadAndShowNow before a load and set by either load callback, success or failure;
     * the poller waits on it.
     */
    private var finishLoadAds = false
    /**
     * The ad ready to show, or null when none is held; cleared on dismissal, failed show, failed
     * load and destroy.
     */
    private var mRewardedVideoAdPreLoad: RewardedAd? = null
    var onAdsListenner: RewardedVideoListener? = null
    private var TAG = "OneRewardAdsUtils "
    /**
     * Reward amount from the last show; reset to 0 on each load, so a dismissal without a reward
     * still reads 0.
     */
    private var coins = 0
    private val rewardCallBack: OnUserEarnedRewardListener
    private val mFullScreenContentCallback: FullScreenContentCallback
    private fun loadAds() {
        // Loads only when no ad is held, so preloading from init() and the reload after dismissal
        // do not replace a ready ad.
        if (mRewardedVideoAdPreLoad == null) {
            RewardedAd.load(
                    activity, AdsTestUtils.getRewardAdsId(activity), AdsTestUtils.getDefaultAdRequest(AppContext.get().context),
                    object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            // Marked finished on failure too, so the poller stops and reports the
                            // failure instead of waiting.
                            finishLoadAds = true
                            if (onAdsListenner != null) {
                                onAdsListenner!!.onRewardedVideoAdLoadedFail()
                                // The listener is cleared so one request gets at most one failure
                                // callback.
                                onAdsListenner = null
                            }
                            mRewardedVideoAdPreLoad = null
                        }

                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            super.onAdLoaded(rewardedAd)

                            mRewardedVideoAdPreLoad = rewardedAd
                            finishLoadAds = true
                            coins = 0
                        }
                    })
        }
    }

    fun init() {
        if (activity == null) return
        // Users who bought the in-app purchase and offline devices skip preloading entirely.
        if (AdsTestUtils.isInAppPurchase(activity)) return
        if (!NetworkUtil.isNetworkConnect(activity)) return
        loadAds()
    }

    fun loadAndShowNow(onAdsListenner: RewardedVideoListener?) {
        // Callers must pass a non-null listener: the purchase and offline branches below
        // dereference it with !!.
        this.onAdsListenner = onAdsListenner
        if (AdsTestUtils.isInAppPurchase(activity)) {
            this.onAdsListenner!!.onUnlockFeatures()
            this.onAdsListenner = null
            return
        }
        if (activity == null || !NetworkUtil.isNetworkConnect(activity)) {
            this.onAdsListenner!!.onRewardedVideoAdLoadedFail()
            this.onAdsListenner = null
            return
        }
        if (mRewardedVideoAdPreLoad != null) {
            // The content callback is attached before showing, so dismissal and show failure reach
            // the handlers built in init.
            mRewardedVideoAdPreLoad!!.fullScreenContentCallback = mFullScreenContentCallback
            mRewardedVideoAdPreLoad!!.show(this.activity, rewardCallBack)
            // Each paid event reports revenue with the loaded adapter's response info and the
            // rewarded ad unit id.
            mRewardedVideoAdPreLoad!!.onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
                AllAdsRevenueTracking.setRevenueAdmobEvent(mRewardedVideoAdPreLoad!!.responseInfo.loadedAdapterResponseInfo,
                        adValue, AppsFlyerAdNetworkEventType.REWARDED.toString(), AdsTestUtils.getRewardAdsId(activity))
            }
        } else {
            // Reset so the poller waits for this new load, not a flag left over from an earlier
            // one.
            finishLoadAds = false
            loadAds()
            // Poll until loading has finished, then show the ad or report the failure
            val openAppObservable = Observable.interval(500,
                    TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            // The first tick comes 500 ms after subscribing; for example, a load finishing at 1.2
            // s is picked up on the 1.5 s tick.
            openAppObservable.subscribe(object : Observer<Long> {
                private var openAppDisposable: Disposable? = null
                override fun onNext(aLong: Long) {
                    // Ticks that arrive before either load callback has fired do nothing.
                    if (!finishLoadAds) return
                    if (mRewardedVideoAdPreLoad != null) {
                        mRewardedVideoAdPreLoad!!.fullScreenContentCallback = mFullScreenContentCallback
                        mRewardedVideoAdPreLoad!!.show(this@OneRewardAdsUtils.activity, rewardCallBack)
                        mRewardedVideoAdPreLoad!!.onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
                            AllAdsRevenueTracking.setRevenueAdmobEvent(mRewardedVideoAdPreLoad!!.responseInfo.loadedAdapterResponseInfo,
                                    adValue, AppsFlyerAdNetworkEventType.REWARDED.toString(), AdsTestUtils.getRewardAdsId(activity))
                        }
                    } else {
                        if (this@OneRewardAdsUtils.onAdsListenner != null) {
                            this@OneRewardAdsUtils.onAdsListenner!!.onRewardedVideoAdLoadedFail()
                            this@OneRewardAdsUtils.onAdsListenner = null
                        }
                    }
                    // Disposing after the first finished tick makes the show or the failure report
                    // happen once per request.
                    openAppDisposable!!.dispose()
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    openAppDisposable = d
                }
            })
        }
    }

    /**
     * Dropping the reference on destroy stops a later show from using an ad loaded for a destroyed
     * activity.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mRewardedVideoAdPreLoad = null
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}

    init {
        TAG = TAG + activity.javaClass.simpleName
        lifecycle.addObserver(this)
        // Records the earned amount, which the dismissal handler reads to choose the listener
        // callback.
        rewardCallBack = OnUserEarnedRewardListener { rewardedItem: RewardItem ->

            coins = rewardedItem.amount
            val rewardType = rewardedItem.type
        }
        mFullScreenContentCallback = object : FullScreenContentCallback() {
            // With coins 10 the listener gets onUnlockFeatures; with coins 0 it gets
            // onRetryVideoReward. A new ad is then loaded for the next request.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                mRewardedVideoAdPreLoad = null
                if (coins == 0) {
                    if (onAdsListenner != null) onAdsListenner!!.onRetryVideoReward()
                } else {
                    if (onAdsListenner != null) onAdsListenner!!.onUnlockFeatures()
                }
                loadAds()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                // The failed ad is dropped, so the next loadAndShowNow starts a new load.
                mRewardedVideoAdPreLoad = null
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
            }
        }
    }

    companion object {
        /** What rewardCallBack does, for callers holding this utility as their reward listener. */
        @JvmStatic
        fun onRewardEarned(utils: OneRewardAdsUtils, rewardedItem: RewardItem) {
            // Calls the same reward listener the shown ad uses, so coins are updated exactly as in
            // a real reward.
            utils.rewardCallBack.onUserEarnedReward(rewardedItem)
        }
    }
}
