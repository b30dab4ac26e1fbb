/*
 * Loads and shows one AdMob interstitial for the activity, gated by two shared counters kept on
 * AdsConstant: a detail counter that shows an ad every `count` calls and a sent-mail counter that
 * shows one on multiples of three. The show methods run on a main-thread coroutine scope that is
 * registered with the activity lifecycle and cancelled on destroy. The shared
 * fullScreenContentCallback clears the ad after it closes so a later load can replace it, and
 * rolls the matching counter back when a show fails.
 */
package com.core.adslib.sdk.important

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialAdsManager(
    val activity: FragmentActivity,
    val idsId: String
) : DefaultLifecycleObserver {
    var interstitialAds: InterstitialAd? = null
    /**
     * Registering here ties the coroutine scope to the activity, so a pending one-second delay is
     * cancelled with it and the ad is never shown on a destroyed activity.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    val count = AdsTestUtils.getCount_editor(activity)
    var onAdsClose: OnAdsClose? = null
    /**
     * Set by either load callback; showAdsDetail retries loading only when this is true, so a load
     * still in flight is not duplicated.
     */
    var isFailedLoadAds = false
    /**
     * Tells the failure callback which counter to roll back.
     */
    private var isSentMailShow = false
    private val adsScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    fun initAds() {
        // Loads only when no ad is held, so a loaded but unshown ad is kept.
        if (interstitialAds == null) {
            val getAdRequest = AdsTestUtils.getDefaultAdRequest(activity)
            InterstitialAd.load(
                activity,
                idsId,
                getAdRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        onAdsClose?.onFailedToLoadAds()
                        isFailedLoadAds = true
                    }

                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)
                        isFailedLoadAds = false
                        interstitialAds = p0
                        interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
                    }
                })
        }

    }

    fun initAdsForSent() {
        // Loads only at multiples of three; every other call just advances the counter, so
        // repeated calls step it toward the next multiple.
        if (AdsConstant.countToShowAdsSentMail % 3 == 0) {
            val getAdRequest = AdsTestUtils.getDefaultAdRequest(activity)
            InterstitialAd.load(
                activity,
                idsId,
                getAdRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        onAdsClose?.onFailedToLoadAds()
                        isFailedLoadAds = true
                    }

                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)
                        isFailedLoadAds = false
                        interstitialAds = p0
                    }
                })
        } else AdsConstant.countToShowAdsSentMail++

    }

    fun showAdsDetail(activity: FragmentActivity) = adsScope.launch {
        // Uses the passed activity, not the constructor one, for the network check, flags, loading
        // overlay and show. Without a connection or with flag 8 at zero, it only reports a close.
        if (NetworkUtil.isConnectInternet(activity) && AdsTestUtils.getFlagAds(activity)[8] != 0) {
            AdsConstant.countToShowAdsDetail++
            if (AdsConstant.countToShowAdsDetail % count == 0) {
                if (interstitialAds == null) {
                    if (isFailedLoadAds) {
                        initAds()
                    }
                    // Undoing the increment keeps the counter on a multiple, so the next call
                    // tries to show again instead of waiting another full cycle.
                    AdsConstant.countToShowAdsDetail--
                    onAdsClose?.onAdsClose()
                } else {
                    if (activity is BaseAppAdsActivity) {
                        activity.showLoadingAds()
                        // The loading overlay stays for one second; the suspend does not block the
                        // main thread.
                        delay(1000)
                        activity.hideLoadingAds()
                    }
                    isSentMailShow = false
                    interstitialAds?.show(activity)
                    interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
                    interstitialAds?.setOnPaidEventListener {
                        AllAdsRevenueTracking.setRevenueAdmobEvent(
                            interstitialAds?.responseInfo?.loadedAdapterResponseInfo,
                            it, "INTERSTITIAL", idsId
                        )
                    }

                }
            } else {
                // Preloads one step early: with count 3, the call that reaches 2 loads and the
                // call that reaches 3 shows.
                if (AdsConstant.countToShowAdsDetail % this@InterstitialAdsManager.count == count - 1)
                    initAds()
                onAdsClose?.onAdsClose()
            }
        } else onAdsClose?.onAdsClose()

    }

    fun showAdsForSentMail() = adsScope.launch {
        if (AdsConstant.countToShowAdsSentMail % 3 == 0 && interstitialAds != null) {
            if (activity is BaseAppAdsActivity) {
                activity.showLoadingAds()
                delay(1000)
                activity.hideLoadingAds()
            }
            // Advancing past the multiple of three means following calls close without an ad until
            // initAdsForSent steps the counter to the next multiple.
            isSentMailShow = true
            AdsConstant.countToShowAdsSentMail++
            interstitialAds?.show(activity)
            interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
            interstitialAds?.setOnPaidEventListener {
                AllAdsRevenueTracking.setRevenueAdmobEvent(
                    interstitialAds?.responseInfo?.loadedAdapterResponseInfo,
                    it, "INTERSTITIAL", idsId
                )
            }
        } else {
            // The counter is left as it is when nothing is shown.
            onAdsClose?.onAdsClose()
        }
    }


    /**
     * Both paths null the ad, so initAds will load a fresh one, and both notify onAdsClose so
     * callers continue either way.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            interstitialAds = null
            onAdsClose?.onAdsClose()
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            super.onAdFailedToShowFullScreenContent(p0)
            interstitialAds = null
            onAdsClose?.onAdsClose()
            // Undoes the increment made before the failed show so the next attempt lands on the
            // same multiple.
            if (isSentMailShow) AdsConstant.countToShowAdsSentMail--
            else AdsConstant.countToShowAdsDetail--
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels any show still waiting in its delay; the scope is not restarted, so show calls
        // after this do nothing.
        adsScope.cancel()
    }

    companion object {
        const val TAG = "InterstitialAdsManager"
    }
}
