/*
 * Shows an adaptive anchored banner ad inside a container view and ties the ad to the activity
 * lifecycle. initAdaptiveBanner either hides the container or waits for the first global layout
 * pass. On that pass, loadBanner builds an AdView sized by getAdaptiveAdSize, wires revenue
 * reporting and sends a request. The ad view is placed into the container only when an ad loads.
 * The lifecycle observer registered at construction forwards resume, pause and destroy to
 * whichever AdView exists.
 */
package com.core.adslib.sdk.important

import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.fenrofen.photosdk.R
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

class BannerAdsManager(
    val idAds: String,
    val activity: FragmentActivity,
    private val adContainerView: ViewGroup,
    private val isTestCollapsible: Boolean = false,
    private val isShowContinuously: Boolean = false
    ) : DefaultLifecycleObserver {

    /**
     * Global layout listeners fire on every re-layout, so this flag lets only the first pass
     * create and load an AdView.
     */
    private var initialLayoutComplete = false
    /**
     * Stays null until loadBanner runs, so the lifecycle callbacks use safe calls and do nothing
     * before then.
     */
    var publisherAdView: AdView? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun getAdaptiveAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val outMetrics = DisplayMetrics()
        val widthPixels: Float
        val adWidth: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = activity.windowManager.currentWindowMetrics // Use WindowMetrics
            val bounds: Rect = windowMetrics.bounds
            // The measured container width is preferred over the window width. For example, 1080
            // px at density 2.75 gives 392 dp after truncation.
            widthPixels = adContainerView.width.toFloat()
            // Fall back to the window width while the container has not been measured yet
            if (widthPixels == 0f) {
                adWidth = (bounds.width() / activity.resources.displayMetrics.density).toInt()
            } else {
                adWidth = (widthPixels/ activity.resources.displayMetrics.density).toInt()
            }
        } else {
            @Suppress("DEPRECATION")
            val display: Display = activity.windowManager.defaultDisplay
            @Suppress("DEPRECATION")
            display.getMetrics(outMetrics)
            // Before API R the full display width is used, so a narrower container still receives
            // a screen-wide ad size.
            widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            adWidth = (widthPixels / density).toInt()
        }

        // The SDK chooses the banner height that matches this dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun loadBanner() {
        // Create a new ad view.
        publisherAdView = AdView(activity)
        publisherAdView?.apply{
            adUnitId = idAds
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // A refreshed ad can call onAdLoaded again while this AdView is already a
                    // child here. Clearing the container first avoids adding a view that already
                    // has a parent, which ViewGroup rejects.
                    adContainerView.removeAllViews()
                    adContainerView.addView(publisherAdView)
                }
            }
            setBackgroundResource(R.drawable.bg_banner_ads)
            // Set the ad size.
            setAdSize(getAdaptiveAdSize())

            setOnPaidEventListener(OnPaidEventListener {
                val loadedAdapter =
                    publisherAdView?.responseInfo?.loadedAdapterResponseInfo
                // The adapter info is read at payment time, so it reflects the network that served
                // the paid impression.
                AllAdsRevenueTracking.setRevenueAdmobEvent(loadedAdapter, it, AppsFlyerAdNetworkEventType.BANNER.toString(),idAds)
            })

            // When offline, the container is hidden and no request is sent. The unattached AdView
            // still receives lifecycle calls.
            if(!NetworkUtil.isConnectInternet(activity)){
                adContainerView.visibility = View.GONE
                return
            }
            // Load the adaptive banner ad.
            if(publisherAdView!!.isLoading.not()){
                // isShowContinuously only affects the collapsible request variant.
                val adRequest = if(isTestCollapsible) AdsTestUtils.getDefaultAdRequestCollapsible(activity,isShowContinuously) else AdsTestUtils.getDefaultAdRequest(activity)
                loadAd(adRequest)
            }
        }
    }

    fun initAdaptiveBanner(){
        // A purchase, or a flag value of 0 at index 0, turns the banner off entirely. In that case
        // no layout listener is added and no AdView is ever created.
        if (AdsTestUtils.isInAppPurchase(activity) || AdsTestUtils.getFlagAds(activity)[0] == 0) {
            adContainerView.visibility = View.GONE
        } else {

            // Setting even an empty listener makes the container clickable, so taps on it are not
            // passed to views beneath.
            adContainerView.setOnClickListener {
            }
            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.
            adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    // Load an adaptive ad using an AdSize obtained from getAdaptiveAdSize().
                    loadBanner()
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        publisherAdView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        publisherAdView?.pause()

    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases the ad's resources when the owning activity is destroyed.
        publisherAdView?.destroy()
    }

    companion object {
        private const val TAG: String = "BannerAdsManager"
    }
}
