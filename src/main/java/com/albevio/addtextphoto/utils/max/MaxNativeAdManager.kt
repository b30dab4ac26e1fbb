/*
 * Ties a native ad loader to the activity's lifecycle. The constructor subscribes to lifecycle
 * events. On ON_DESTROY it releases the held ad and then the loader. Revenue callbacks are
 * forwarded to Adjust.
 */
package com.albevio.addtextphoto.utils.max

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

class MaxNativeAdManager(val activity: FragmentActivity) : LifecycleObserver, MaxAdRevenueListener {
    val tag: String = "MaxNativeAdManager"

    var currentAd: MaxAd? = null
    /**
     * The caller must assign this before the activity is destroyed, because onAdDestroy reads it
     * without a check.
     */
    lateinit var nativeAdLoader: MaxNativeAdLoader

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAdDestroy() {
        currentAd?.let {
            // The held ad is released through the loader first, while the loader is still alive.
            nativeAdLoader.destroy(it)
        }
        nativeAdLoader.destroy()
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        // A null ad reports nothing.
        ad?.let {
            // Pass the AppLovin ad revenue to Adjust.
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            // Revenue is passed on exactly as the ad gives it, labelled USD, with no conversion.
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(ad.placement)

            // Track ad revenue
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
