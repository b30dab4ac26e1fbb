package com.albevio.addtextphoto.utils.max

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.facebook.internal.security.c

/**
 * Destroys its banner view when the activity is destroyed. All callbacks other than revenue only
 * log.
 */
class MaxBannerAdViewManager(val activity: FragmentActivity) : LifecycleObserver,
    MaxAdViewAdListener, MaxAdRevenueListener {

    /**
     * Registering in init means ON_DESTROY is observed even if adView is assigned later. A null
     * adView is then skipped.
     */
    init { activity.lifecycle.addObserver(this) }

    var adView: MaxAdView? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAdDestroy() {
        adView?.destroy()
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        // A null ad is ignored. Revenue goes to Adjust in USD with network, unit and placement.
        ad?.let {
            val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_APPLOVIN_MAX)
            adRevenue.setRevenue(ad.revenue, "USD")
            adRevenue.adRevenueNetwork = ad.networkName
            adRevenue.adRevenueUnit = ad.adUnitId
            adRevenue.adRevenuePlacement = ad.placement
            Adjust.trackAdRevenue(adRevenue)
        }
    }

    override fun onAdExpanded(ad: MaxAd?) {
        c.c("MaxBannerAdViewManager", "onAdExpanded")
    }

    override fun onAdCollapsed(ad: MaxAd?) {
        c.c("MaxBannerAdViewManager", "onAdCollapsed")
    }

    override fun onAdLoaded(ad: MaxAd?) {
        c.c("MaxBannerAdViewManager", "onAdLoaded")
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        c.c("MaxBannerAdViewManager", "onAdDisplayed")
    }

    override fun onAdHidden(ad: MaxAd?) {
        c.c("MaxBannerAdViewManager", "onAdHidden")
    }

    override fun onAdClicked(ad: MaxAd?) {
        c.c("MaxBannerAdViewManager", "onAdClicked")
    }

    override fun onAdLoadFailed(data: String?, error: MaxError?) {
        c.c("MaxBannerAdViewManager", "onAdLoadFailed")
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        c.c("MaxBannerAdViewManager", "onAdDisplayFailed")
    }
}
