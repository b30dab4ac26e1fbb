/*
 * Shows one Google Mobile Ads banner inside a container the caller supplies and keeps it in step
 * with the activity lifecycle. Each init method first records the container. It returns early when
 * AdsTestUtils.isInAppPurchase is true; otherwise it initializes MobileAds and calls loadBanner
 * with a fixed size. loadBanner rebuilds the AdView and moves it into the container only once an
 * ad has loaded. Lifecycle callbacks, registered in the constructor, pause, resume and destroy the
 * current AdView. On resume they also hide the container if a purchase is now recorded.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenrofen.photosdk.R;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

public class OnePublisherBannerAdUtils implements LifecycleObserver {
    private String TAG = "OnePublisherBanner ";
    private Activity activity;
    /**
     * Attached to every new AdView, so paid events go to the caller.
     */
    private OnPaidEventListener onPaidEventListener;

    // Banner ADS
    private AdView publisherAdView;
    /**
     * The last container passed to an init method, kept so onAdResume can hide it.
     */
    private ViewGroup frameLayoutAds;

    public OnePublisherBannerAdUtils(Activity activity, Lifecycle lifecycle, OnPaidEventListener paidEventListener) {
        this.activity = activity;
        this.TAG += activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
        this.onPaidEventListener = paidEventListener;
    }

    private void loadBanner(Activity activity, final ViewGroup adContainerView, final String idAds, AdSize adSize) {
        // A missing activity, container or ad unit id, or an in-app purchase, returns before
        // anything changes, so the existing AdView stays as it is.
        if (activity == null||adContainerView==null||idAds == null) return;
        if (AdsTestUtils.isInAppPurchase(activity))  return;

        AdsTestUtils.logs("loadBanner");
        // Each call takes the previous AdView off the screen and destroys it, creates a new one
        // and replaces publisherAdView. Lifecycle calls then act on the latest one.
        if (publisherAdView != null) {
            if (publisherAdView.getParent() instanceof ViewGroup) ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
            publisherAdView.destroy();
        }
        publisherAdView = new AdView(activity);
        publisherAdView.setAdUnitId(idAds);
        publisherAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is emptied only at this point, so what it showed stays visible
                // until a new ad arrives. A failed load leaves the container unchanged.
                adContainerView.removeAllViews();
                adContainerView.addView(publisherAdView);
                AdsTestUtils.logs(TAG, "onAdLoaded " + idAds);
            }
        });

        publisherAdView.setBackgroundResource(R.drawable.bg_banner_ads);

        AdSize mAdSize = adSize;
        publisherAdView.setAdSize(mAdSize);

        publisherAdView.setOnPaidEventListener(onPaidEventListener);

        // With no network connection the new AdView is configured but never requested, and the
        // previous one has already been destroyed above.
        if (!NetworkUtil.isNetworkConnect(activity)) return;

        if (!publisherAdView.isLoading()){
            publisherAdView.loadAd(AdsTestUtils.getDefaultAdRequest(activity));
        }
    }

    /**
     * Converts a pixel width to dp for an anchored adaptive size. For example, a 1080 px container
     * at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast makes 392 dp.
     */
    private AdSize getAdSize(Activity activity, ViewGroup frameLayout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);

        float density = displayMetrics.density;

        float mFrameLayout = frameLayout.getWidth();
        // A width of 0, as reported before the container has been laid out, falls back to the full
        // screen width in pixels.
        if (mFrameLayout == 0) {
            mFrameLayout = displayMetrics.widthPixels;
        }

        final int adWidth = (int) (mFrameLayout / density);
        AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
        return adSize;
    }

    public void initBannerAdaptive(ViewGroup layout,String idAds){
        this.frameLayoutAds = layout;
        if (activity==null||layout == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) return;
        MobileAds.initialize(activity);
        // Uses the fixed standard 320x50 dp banner size rather than an adaptive one.
        AdSize adSizes = AdSize.BANNER;
        loadBanner(activity,layout,idAds,adSizes);
    }

    public void initBannerExit(ViewGroup layout,String idAds){
        this.frameLayoutAds = layout;
        if (activity==null||layout == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) return;
        MobileAds.initialize(activity);
        // A 300x250 dp rectangle, the same size that initBannerRect loads.
        AdSize adSizes = AdSize.MEDIUM_RECTANGLE;
        loadBanner(activity,layout,idAds,adSizes);
    }

    public void initBannerRect(ViewGroup layout, String idAds){
        this.frameLayoutAds = layout;
        if (activity==null||layout == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) return;
        MobileAds.initialize(activity);
        AdSize adSizes = AdSize.MEDIUM_RECTANGLE;
        loadBanner(activity,layout,idAds,adSizes);
    }

    // LIFECYCLE

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAdCreate(){
        AdsTestUtils.logs(TAG,"onAdCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        AdsTestUtils.logs(TAG,"onAdDestroy");
        // Only the latest AdView is destroyed here, because loadBanner has already destroyed each
        // one it replaced.
        if (publisherAdView != null) {
            publisherAdView.destroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAdPause(){
        AdsTestUtils.logs(TAG,"onAdPause");
        if (publisherAdView != null) {
            publisherAdView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAdResume(){
        AdsTestUtils.logs(TAG,"onAdResume");
        // A purchase made while the screen was paused hides the container on return. The AdView is
        // still resumed afterwards.
        if (frameLayoutAds != null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds.setVisibility(View.GONE);
        }

        if (publisherAdView != null) {
            publisherAdView.resume();
        }


    }
}
