/*
 * Loads and shows a single interstitial ad for one activity and follows that activity's lifecycle.
 * init stores the ad unit id and starts a load. The load callback keeps the ad and attaches the
 * shared fullScreenContentCallback. The show methods either play the ad through a coroutine, which
 * may first count down on a loading overlay, or start a reload and close the listener at once. The
 * isAdsLoading and isAdsLoaded flags stop duplicate loads. The full-screen callbacks reset those
 * flags, update the AppOpenManager timing state and then notify the listener. onDestroy drops the
 * ad and cancels the parent job, which stops any countdown still running.
 */
package com.core.adslib.sdk

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fenrofen.photosdk.R
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppContext
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lifecycle defaults to the activity's own, and the init block at the end subscribes this
 * object to it, so constructing the class is enough to register it.
 */
class OnePublisherInterstitialAdUtils(
    val activity: AppCompatActivity,
    val lifecycle: Lifecycle = activity.lifecycle
) : DefaultLifecycleObserver {

    /**
     * This is set false by onCreate and onResume, and true by onPause and onDestroy.
     */
    var isAppInBackground: Boolean = false
    /**
     * This is true only between onAdLoaded and the ad being shown, failing to show or being
     * dismissed.
     */
    private var isAdsLoaded: Boolean = false
    /**
     * This is true from the start of a load until either load callback runs; reloadAds checks it
     * so a second load does not start while one is pending.
     */
    private var isAdsLoading: Boolean = false
    private var isShowedAds: Boolean = false
    private var onAdsListener: OnAdsPopupListener? = null
    private var publisherInterstitialAd: InterstitialAd? = null
    /**
     * Every showAds coroutine is a child of this job. Once onDestroy cancels it, any coroutine
     * launched under it later is cancelled immediately.
     */
    private val showAdsParentJob = Job()

    /**
     * This stays empty until init runs, and each load and each revenue event uses it.
     */
    private var popupId: String = ""

    companion object {
        const val TAG = "OnePublisherInterstitialAdUtils"
    }

    /*
    * Fullscreen ads callback
    * */
    private val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            // Clearing both flags makes canShowInterstitialAd false until a new load finishes. The
            // timestamp moves the minimum-gap window to the moment of dismissal.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                isShowedAds = false
                isAdsLoading = false
                isAdsLoaded = false
                AdsTestUtils.logs(TAG, "AdDismissed")

                AppOpenManager.setIsIntertialAdsShowing(false)
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis())

                onAdsListener?.onAdsClose()
                onAdsListener?.onReloadPopupAds()
            }

            // Unlike dismissal, this path leaves the AppOpenManager show flag and timestamp
            // unchanged, so the gap window does not restart.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                isShowedAds = false
                isAdsLoading = false
                isAdsLoaded = false
                AdsTestUtils.logs(TAG, "AdFailedToShow")

                onAdsListener?.onAdsClose()
                onAdsListener?.onReloadPopupAds()
            }

            // isAdsLoaded is cleared as soon as the ad appears, so the same InterstitialAd object
            // cannot pass canShowInterstitialAd a second time.
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isShowedAds = true
                isAdsLoading = false
                isAdsLoaded = false
                AdsTestUtils.logs(TAG, "AdShowed")

                AppOpenManager.setIsIntertialAdsShowing(true)
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis())

                onAdsListener?.onAdOpened()

            }
        }


    /*
    * whether enough time has passed since the last ad to show another one
    * */
    private fun isAllowShowAdsInapp(): Boolean {
        // The delay is read in seconds and compared in milliseconds. For example, a delay of 30
        // allows a show only when more than 30000 ms have passed since the last recorded show.
        val timeSHowAds = AdsTestUtils.getAdstime_delay(AppContext.get().context)
        return if (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() > (timeSHowAds * 1000)) {
            true
        } else {
            false
        }
    }

    /*
    * sets the ad unit id and loads an interstitial ad
    * */
    fun init(popInappId: String) {
        popupId = popInappId

        // For purchasers no load starts, so the ad stays null and both show methods close the
        // listener at once.
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return
        }

        loadInterstitialAd()
    }

    /*
    * load interstitial full-screen ads
    * */
    private fun loadInterstitialAd() {

        // When offline, the flags are left untouched, so a later reloadAds call can still start a
        // load.
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return
        }
        AppOpenManager.setIsIntertialAdsShowing(false)

        // The flags are set before the call because loading is asynchronous and the result arrives
        // only through the callback below.
        isAdsLoading = true
        isAdsLoaded = false

        InterstitialAd.load(activity, popupId,
            AdsTestUtils.getDefaultAdRequest(AppContext.get().context), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(adManagerInterstitialAd: InterstitialAd) {
                    super.onAdLoaded(adManagerInterstitialAd)

                    isAdsLoading = false
                    isAdsLoaded = true
                    AdsTestUtils.logs(TAG, "onAdLoaded: ")

                    publisherInterstitialAd = adManagerInterstitialAd
                    // Routing every ad through the same callback object keeps the flag and
                    // listener handling in one place.
                    publisherInterstitialAd!!.fullScreenContentCallback = fullScreenContentCallback
                    publisherInterstitialAd!!.onPaidEventListener = OnPaidEventListener {
                        AllAdsRevenueTracking.setRevenueAdmobEvent(
                            publisherInterstitialAd!!.responseInfo.loadedAdapterResponseInfo,
                            it,
                            "INTERSTITIAL", popupId
                        )
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    isAdsLoading = false
                    isAdsLoaded = false

                    AdsTestUtils.logs(TAG, "onAdFailedToLoad: ${loadAdError.code} msg: ${loadAdError.message}")
                }
            })
    }

    /**
     * Every path that skips the ad calls onAdsClose directly. When the ad is shown, the listener
     * is stored and receives its calls later from fullScreenContentCallback.
     */
    fun showInterstitialAds(adsListener: OnAdsPopupListener) {
        if (AdsTestUtils.isInAppPurchase(activity)) {
            adsListener.onAdsClose()
            return
        }

        /*
        * respect the minimum delay between ads
        * */
        if (!isAllowShowAdsInapp()) {
            adsListener.onAdsClose()
            return
        }

        if (canShowInterstitialAd()) {
            this.onAdsListener = adsListener
            showAds()
        } else {
            // No ad is ready, so a load is attempted (reloadAds ignores the request if one is
            // pending) and the caller continues without waiting.
            reloadAds()
            adsListener.onAdsClose()
        }
    }

    /**
     * Same as showInterstitialAds but without the minimum-gap check.
     */
    fun alwaysShowInterstitials(adsListener: OnAdsPopupListener) {

        if (AdsTestUtils.isInAppPurchase(activity)) {
            adsListener.onAdsClose()
            return
        }

        if (canShowInterstitialAd()) {
            this.onAdsListener = adsListener
            showAds()
        } else {
            reloadAds()
            adsListener.onAdsClose()
        }


    }

    private fun showAds(): Job {
        return CoroutineScope(Dispatchers.Main + showAdsParentJob).launch {

            // Without the overlay methods of BaseAppAdsActivity, the ad is shown with no
            // countdown.
            if (activity !is BaseAppAdsActivity) {
                publisherInterstitialAd?.show(activity)
                return@launch
            }

            val timeInsert = AdsTestUtils.getAdsshow_delay(activity)
            // This gives one step per whole second plus one. For example, 2500 gives 3 steps
            // labelled (3), (2), (1) and about 3 s of waiting, while any value up to 1000 gives a
            // single step.
            var i = if (timeInsert <= 1000) {
                1
            } else {
                ((timeInsert / 1000) + 1).toInt()
            }

            // Count down on the loading overlay, one second per step
            for (j in 0 until i) {
                (activity as BaseAppAdsActivity).showLoadingAds(
                    activity.getString(R.string.msg_loading_ad) + " ( " + (i - j) + " )"
                )
                // delay suspends on the main thread, and it is where cancelling showAdsParentJob
                // ends the countdown before the ad is shown.
                delay(1000)
            }
            (activity as BaseAppAdsActivity).hideLoadingAds()

            // Show the ad.
            publisherInterstitialAd?.show(activity)
        }
    }

    /*
    * can we show interstitial full screen ads or not
    * */
    private fun canShowInterstitialAd(): Boolean {
        return publisherInterstitialAd != null && isAdsLoaded
    }

    fun reloadAds() {
        // This starts a load only when the instance is neither loading nor holding an unshown ad.
        if (!isAdsLoading && !isAdsLoaded) {
            AdsTestUtils.logs(TAG, "reloadAds: ")
            loadInterstitialAd()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        AdsTestUtils.logs(TAG, "onAdCreate")
        isAppInBackground = false
        AppOpenManager.setIsIntertialAdsShowing(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AdsTestUtils.logs(TAG, "onAdDestroy")
        isAppInBackground = true
        // Dropping the reference makes canShowInterstitialAd false for any later call.
        this.publisherInterstitialAd = null
        showAdsParentJob.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        AdsTestUtils.logs(TAG, "onAdPause")
        isAppInBackground = true
    }

    override fun onResume(owner: LifecycleOwner) {
        AdsTestUtils.logs(TAG, "onAdResume")
        isAppInBackground = false
    }

    override fun onStart(owner: LifecycleOwner) {
        AdsTestUtils.logs(TAG, "onAdStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        AdsTestUtils.logs(TAG, "onAdStop")
    }

    init {
        // This sits after all property initializers because addObserver can call onCreate and the
        // other callbacks right away to catch up with the current state.
        lifecycle.addObserver(this)
    }
}
