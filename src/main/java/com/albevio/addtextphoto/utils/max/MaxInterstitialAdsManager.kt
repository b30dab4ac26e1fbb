package com.albevio.addtextphoto.utils.max

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.play.core.assetpacks.w0

/**
 * Reports a close when the ad is hidden or fails to display. Load results are ignored, so a failed
 * load leaves isReady false and the show path closes at once.
 */
class MaxInterstitialAdsManager(val activity: FragmentActivity, val testMode: Boolean) :
    LifecycleObserver, MaxAdListener, MaxAdRevenueListener {

    init { activity.lifecycle.addObserver(this) }

    lateinit var interstitialAd: MaxInterstitialAd
    var onAdsCloseListener: OnAdsCloseListener? = null

    /**
     * interstitialAd must be assigned before ON_DESTROY, as the Builder does right after
     * construction, or this throws.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onAdDestroy() {
        interstitialAd.destroy()
    }

    override fun onAdHidden(ad: MaxAd?) {
        // The caller resumes first; the close time is stored afterwards for the interval check.
        onAdsCloseListener?.onAdsClose()
        // remember when the last interstitial was closed
        w0.b = System.currentTimeMillis()
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        ad?.let {
            val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_APPLOVIN_MAX)
            adRevenue.setRevenue(ad.revenue, "USD")
            adRevenue.adRevenueNetwork = ad.networkName
            adRevenue.adRevenueUnit = ad.adUnitId
            adRevenue.adRevenuePlacement = ad.placement
            Adjust.trackAdRevenue(adRevenue)
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {

    }

    override fun onAdClicked(ad: MaxAd?) {

    }

    override fun onAdDisplayed(ad: MaxAd?) {

    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {

    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // A failed display releases the caller but leaves the last close time unchanged, so the
        // interval does not restart.
        onAdsCloseListener?.onAdsClose()
    }
}
