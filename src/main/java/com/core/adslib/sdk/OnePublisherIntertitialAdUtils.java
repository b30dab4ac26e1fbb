/*
 * Loads one interstitial through the Ad Manager API and shows it on request, reporting back
 * through an OnAdsPopupListenner. init stores the ad unit id and starts the first load. Each
 * successful load replaces the held ad and attaches the shared full-screen callback. Both show
 * methods stop on an in-app purchase, and showInterstitialAds also enforces a delay since the last
 * ad recorded in AppOpenManager. If an unused ad is held it is shown; otherwise a reload is
 * requested and the listener gets onAdsClose at once. The callback updates AppOpenManager's
 * showing flag and last-show time.
 */
package com.core.adslib.sdk;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

// Sử dụng Admobe
public class OnePublisherIntertitialAdUtils implements LifecycleObserver {
    private AppCompatActivity activity;
    /**
     * Set by init and read by every later load, so changing it affects the next request.
     */
    public String popupId;
    /**
     * The listener from the most recent show call; the full-screen callback reports to it.
     */
    private OnAdsPopupListenner onAdsListener;

    private AdManagerInterstitialAd publisherInterstitialAd;

    private boolean isAppInBackground = false;
    private String TAG = "OnePublisherInterA ";

    /**
     * Set when a show starts and cleared only by reloadAds. While it is true, canShowIntertitialAd
     * refuses the held ad.
     */
    private boolean isShowedAds = false;
    private OnPaidEventListener onPaidEventListener;

    /**
     * One callback instance is shared by every loaded ad and always reads the current
     * onAdsListener.
     */
    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();

            // Set at show and again on dismiss, so canShowIntertitialAd refuses this ad afterwards.
            isShowedAds = true;
            AppOpenManager.setIsIntertialAdsShowing(false);
            // The time is stamped on dismiss as well as on show, so the delay checked in
            // isAllowShowAdsInapp counts from when the ad closed.
            AppOpenManager.setLastTimeShowAds(System.currentTimeMillis());

            if (onAdsListener != null) {
                onAdsListener.onAdsClose();
            }

            if (onAdsListener != null) {
                // Called after onAdsClose. Nothing here loads the next ad, so that is left to the
                // listener, for example by calling reloadAds.
                onAdsListener.onPreloadIfNeed();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // On a failed show, the ad is marked as used so a later call reloads instead of
            // retrying it; the last-show time does not change.
            super.onAdFailedToShowFullScreenContent(adError);
            isShowedAds = true;
            if (onAdsListener != null) {
                onAdsListener.onAdsClose();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            // Marks the ad as showing and stamps the show time before the listener hears
            // onAdOpened.
            AppOpenManager.setIsIntertialAdsShowing(true);
            AppOpenManager.setLastTimeShowAds(System.currentTimeMillis());

            if (onAdsListener != null) {
                onAdsListener.onAdOpened();
            }
        }
    };

    public OnePublisherIntertitialAdUtils(AppCompatActivity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.TAG += activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    private void loadInterstitialAd() {
        if (activity == null) return;
        if (!NetworkUtil.isNetworkConnect(activity)) return;

        // Clears the shared showing flag before each request.
        AppOpenManager.setIsIntertialAdsShowing(false);

        // The request is built from AppContext's context, not the activity. A failed load only
        // logs, so any previously held ad stays in place.
        AdManagerInterstitialAd.load(activity, popupId, AdsTestUtils.getDefaultAdManagerAdRequest(AppContext.get().getContext()), new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsTestUtils.logs(TAG, "onAdFailedToLoad: " + loadAdError.getCode() + " msg: " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                if (publisherInterstitialAd != null) {
                    publisherInterstitialAd = null;
                }
                publisherInterstitialAd = interstitialAd;
                // The shared callback is attached per ad, so it covers only ads that loaded
                // through this method.
                publisherInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
        });
    }

    /**
     * Same as showInterstitialAds except that it skips the delay since the last ad. onAdsListener
     * must be non-null, because it is called directly on every path that does not show an ad.
     */
    public void alwaysShowInterstitials(OnAdsPopupListenner onAdsListener, OnPaidEventListener paidEventListener) {
        if (AdsTestUtils.isInAppPurchase(activity)) {
            onAdsListener.onAdsClose();
            return;
        }
        if (canShowIntertitialAd()) {
            isShowedAds = true;
            this.onAdsListener = onAdsListener;
            this.onPaidEventListener = paidEventListener;
            SpecialsBridge.interstitialAdShow(publisherInterstitialAd, activity);
            publisherInterstitialAd.setOnPaidEventListener(paidEventListener);
        } else {
            // The reload is requested before the caller hears onAdsClose.
            reloadAds();
            onAdsListener.onAdsClose();
        }
    }

    public void init(String popupId) {
        this.popupId = popupId;

        if (activity == null) return;
        // The id is stored even when this returns early, so a later reload uses it.
        if (AdsTestUtils.isInAppPurchase(activity)) return;

        loadInterstitialAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
        // Clears the shared showing flag when the screen is created.
        isAppInBackground = false;
        AppOpenManager.setIsIntertialAdsShowing(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        isAppInBackground = true;
        // Dropping the ad sends later show calls down the no-ad path. reloadAds then does nothing
        // until init loads again.
        publisherInterstitialAd = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");
        isAppInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
        isAppInBackground = false;
    }

    public void reloadAds() {
        // With no ad held, because none ever loaded or it was cleared on destroy, this returns
        // without loading, and isShowedAds keeps its value.
        if (publisherInterstitialAd == null) return;
        isShowedAds = false;
        AdsTestUtils.logs(TAG, "reloadAds: ");
        loadInterstitialAd();
    }

    public void showInterstitialAds(OnAdsPopupListenner onAdsListener, OnPaidEventListener paidEventListener) {
        if (AdsTestUtils.isInAppPurchase(activity)) {
            onAdsListener.onAdsClose();
            return;
        }
        // Runs after the purchase check and before the held-ad check. While the delay has not
        // passed, no reload is requested.
        if (!isAllowShowAdsInapp()) {
            onAdsListener.onAdsClose();
            return;
        }
        if (canShowIntertitialAd()) {
            isShowedAds = true;
            this.onAdsListener = onAdsListener;
            this.onPaidEventListener = paidEventListener;
            SpecialsBridge.interstitialAdShow(publisherInterstitialAd, activity);
            publisherInterstitialAd.setOnPaidEventListener(paidEventListener);
        } else {
            reloadAds();
            onAdsListener.onAdsClose();
        }
    }

    private boolean canShowIntertitialAd() {
        // Shows only when an ad is held and has not been used since the last reloadAds.
        if (publisherInterstitialAd == null || isShowedAds) return false;
        return true;
    }

    private boolean isAllowShowAdsInapp() {
        long diff = System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds();
        long diffSeconds = diff;
        // Milliseconds since the last ad are compared with 1000 times the configured delay. For
        // example, a delay of 30 requires more than 30000 ms; exactly 30000 is still refused.
        boolean isShowAds = diffSeconds > 1000 * AdsTestUtils.getAdstime_delay(AppContext.get().getContext());
        return isShowAds;
    }
}
