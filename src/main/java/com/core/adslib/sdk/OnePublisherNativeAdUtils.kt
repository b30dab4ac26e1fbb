package com.core.adslib.sdk

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fenrofen.photosdk.R
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

open class OnePublisherNativeAdUtils(private var activity: FragmentActivity, private val lifecycle: Lifecycle) :
    DefaultLifecycleObserver {
    private var TAG: String = "OnePublisherNative"
    private var nativeAd: NativeAd? = null
    private var frameLayoutAds: FrameLayout? = null

    /**
     * Populates a native ad view with the data from the nativeAd.
     * @param nativeAd    the object containing the ad's assets
     * @param adView      the view to be populated
     */
    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        // The headline is guaranteed to be in every UnifiedNativeAd.
        (adView.headlineView as TextView).setText(nativeAd.headline)
        // The media view must be bound before setNativeAd registers the view.
        adView.mediaView.setMediaContent(nativeAd.mediaContent)

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // A missing body or call to action becomes INVISIBLE, which keeps its space in the
            // layout. A missing icon becomes GONE instead.
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).setText(nativeAd.body)
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as TextView).setText(nativeAd.callToAction)
        }
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        val mediaContent: VideoController = nativeAd.mediaContent.videoController

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        if (mediaContent.hasVideoContent()) {
            mediaContent.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }

    /**
     * Creates a request for a new native ad based on the boolean parameters and calls the
     * corresponding "populate" method when one is successfully returned.
     *
     */
    private fun refreshAd(
        activity: Activity,
        nativeId: String,
        layout: FrameLayout?,
        isNativeAd: Boolean,
        isAdListener: Boolean,
        layoutId: Int
    ) {

        // With both flags off there is nothing to load, so no request is made.
        if (!isNativeAd && !isAdListener) {
            return
        }

        if (AdsTestUtils.isInAppPurchase(activity)) {
            return
        }

        val builder: AdLoader.Builder = AdLoader.Builder(activity, nativeId)
        if (isNativeAd) {
            builder.forNativeAd { unifiedNativeAd ->
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    unifiedNativeAd.destroy()
                    return@forNativeAd
                }
                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                if (nativeAd != null) {
                    nativeAd?.destroy()
                }
                nativeAd = unifiedNativeAd

                nativeAd!!.setOnPaidEventListener {

                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        nativeAd!!.responseInfo!!.loadedAdapterResponseInfo,
                        it,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(), nativeId
                    )
                }

                // The layout's root must be a NativeAdView, or this cast throws. It is inflated
                // with no parent and attached below.
                val adView: NativeAdView = activity.layoutInflater
                    .inflate(layoutId, null) as NativeAdView
                populateUnifiedNativeAdView(nativeAd!!, adView)
                // With no container, the ad is still loaded and populated but never displayed.
                if (layout != null) {
                    // Clears the container so a refreshed ad replaces the old view instead of
                    // stacking on it.
                    layout.removeAllViews()
                    layout.addView(adView)
                }
            }
        }
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        builder.withNativeAdOptions(adOptions)
        // This check comes after the builder is configured. Without a connection the method
        // returns and nothing is requested.
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return
        }
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(e: LoadAdError) {
                super.onAdFailedToLoad(e)
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + e.message)
            }
        }).build()
        adLoader.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
    }

    fun initNativeGoogleAds(
        activity: Activity,
        nativeId: String,
        frameLayoutAds: FrameLayout?,
        layoutId: Int
    ) {

        this.frameLayoutAds = frameLayoutAds

        // Both flags are passed as true, so a native ad is always requested unless the user has
        // purchased.
        refreshAd(
            activity,
            nativeId, frameLayoutAds, true, true
            , layoutId
        )
    }

    init {
        // Suffixes the tag with the activity class name, so logs from different screens can be
        // told apart.
        TAG += activity.javaClass.simpleName

        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        AdsTestUtils.logs(TAG, "onAdDestroy")
        // Releases the native ad when the owner is destroyed. It stays attached to its view until
        // then.
        if (nativeAd != null) {
            nativeAd?.destroy()
        }

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        // Hides the container once a purchase is detected, for example after returning from a
        // purchase flow.
        if (frameLayoutAds != null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds?.visibility = View.GONE
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
