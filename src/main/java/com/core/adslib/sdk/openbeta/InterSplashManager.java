/*
 * Loads one splash interstitial and shows it later on request, keeping the ad and a numeric status
 * in a process-wide singleton so that a load started early can be picked up by the splash screen.
 * loadAd marks the status as loading and then stores either the ad or a failure. onShowSplash
 * either skips to the caller's next action, returns silently while the ad is pending, or attaches
 * revenue and full-screen callbacks and shows the ad once the activity is resumed. Dismissal or a
 * show failure clears the stored ad, which lets loadAd run again, and updates AppOpenManager's
 * interstitial-showing flag.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.adslib.sdk.AdCallback;
import com.core.adslib.sdk.AllAdsRevenueTracking;
import com.core.adslib.sdk.ConstantAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class InterSplashManager {
    private static final String LOG_TAG = "InterSplashManager";

    private static InterSplashManager instance;

    /**
     * Non-null from a successful load until the ad is dismissed or fails to show; loadAd will not
     * start while it is set.
     */
    InterstitialAd mInterstitialSplash;
    private boolean disableAdResumeWhenClickAds = false;
    private boolean isTimeout;
    private boolean isShowLoadingSplash = false;
    boolean isTimeDelay = false;
    private boolean openActivityAfterShowInterAds = true;

    /**
     * Makes MobileAds.initialize run at most once per instance, because getAndSet returns true on
     * every call after the first.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Holds one of the Type_ values below, or -1 before any load. It goes loading, then load
     * success or failure, then show success or failure.
     */
    private int statusInter = -1;
    private int Type_Loading = 0;
    private int Type_Load_Success = 1;
    private int Type_Load_Fail = 2;
    private int Type_Show_Success = 3;
    private int Type_Show_Fail = 4;

    private InterSplashManager() {
    }

    public static InterSplashManager getInstance() {
        if (instance == null) {
            instance = new InterSplashManager();
            instance.isShowLoadingSplash = false;
        }
        return instance;
    }

    /**
     * The first call initializes the SDK and starts loadAd from the completion callback; later
     * calls only log.
     */
    private void initializeMobileAdsSdk(Application _mainApplication, Activity activity) {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            AdsTestUtils.logs("isMobileAdsInitializeCalled: ");
            return;
        }
        MobileAds.initialize(_mainApplication, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadAd(activity);
            }
        });
    }



    /**
     * A new load starts only when no load is in progress and no ad is held. A failed load or a
     * finished show can therefore be retried, while a loaded but unshown ad is kept. The ad unit
     * is the first entry of AdsTestUtils.getPopOpenAds.
     */
    public void loadAd(Activity activity) {
        if (statusInter == Type_Loading || mInterstitialSplash != null) {
            return;
        }
        statusInter = Type_Loading;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(
                activity,
                AdsTestUtils.getPopOpenAds(activity)[0],
                request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialSplash = interstitialAd;
                        statusInter = Type_Load_Success;
                        AdsTestUtils.logs(LOG_TAG, "onAdLoaded");
                        if (AdsTestUtils.isIsAdsTest()) {
                            Toast.makeText(activity, "InterSplash onAdLoaded", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError i) {
                        AdsTestUtils.logs(LOG_TAG, i.getMessage());
                        mInterstitialSplash = null;
                        statusInter = Type_Load_Fail;
                        if (AdsTestUtils.isIsAdsTest()) {
                            Toast.makeText(activity, "InterSplash onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }



    /**
     * While the ad is still loading this returns without any callback, so callers must call again;
     * interstitialSplashLoadedOrFail tells them when a call will act. adListener must be non-null
     * when the user has purchased or the load failed, because those exits call it directly.
     */
    public void onShowSplash(AppCompatActivity activity, AdCallback adListener) {
        isShowLoadingSplash = true;
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            adListener.onNextAction();
            return;
        }
        if (statusInter == Type_Load_Fail) {
            adListener.onNextAction();
            return;
        } else if (mInterstitialSplash == null) {
            return;
        }

        // An interstitial is already on screen according to AppOpenManager, so this returns
        // without a callback.
        if (AppOpenManager.isIsIntertialAdsShowing()) {
            return;
        }

        String _adsIDs = AdsTestUtils.getPopOpenAds(activity)[0];
        // Each paid event reports revenue with the stored ad's loaded-adapter response info,
        // tagged INTERSTITIAL with the same ad unit id.
        mInterstitialSplash.setOnPaidEventListener(value -> AllAdsRevenueTracking.setRevenueAdmobEvent(mInterstitialSplash.getResponseInfo().getLoadedAdapterResponseInfo(),value,"INTERSTITIAL",_adsIDs));

        if (adListener != null) {
            // onAdLoaded fires before the show attempt, even when the activity is not resumed and
            // nothing is shown.
            adListener.onAdLoaded();
        }
        mInterstitialSplash.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AdsTestUtils.logs(LOG_TAG, "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(activity, "InterSplash onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                }
                mInterstitialSplash = null;
                isShowLoadingSplash = false;
                // Clearing the ad and moving the status away from Type_Loading lets the next
                // loadAd fetch a new ad. The listener gets both the error and onNextAction.
                statusInter = Type_Show_Fail;
                if (adListener != null) {
                    adListener.onAdFailedToShow(adError);
                    adListener.onNextAction();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdsTestUtils.logs(LOG_TAG, " Splash:onAdShowedFullScreenContent ");
                isShowLoadingSplash = false;
                statusInter = Type_Show_Success;
                // Sets the shared flag so that the AppOpenManager check above blocks another show
                // until dismissal clears it.
                ConstantAds.countEditor++;
                AppOpenManager.setIsIntertialAdsShowing(true);

                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(activity, "InterSplash onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdsTestUtils.logs(LOG_TAG, " Splash:onAdDismissedFullScreenContent ");
                AppOpenManager.setIsIntertialAdsShowing(false);
                // After dismissal only onAdClosed is sent, not onNextAction. statusInter stays
                // Type_Show_Success, so getInterSplashShowed remains true.
                mInterstitialSplash = null;
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                isShowLoadingSplash = false;
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });

        // If the activity is below RESUMED, nothing is shown and no callback is sent; the ad stays
        // stored for a later call.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (mInterstitialSplash != null) {

                AdsTestUtils.logs(LOG_TAG, "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                mInterstitialSplash.show(activity);

                isShowLoadingSplash = false;
            } else {
                if (adListener != null) {
                    adListener.onNextAction();
                    isShowLoadingSplash = false;
                }
            }
        }
    }

    /**
     * True from a successful show until the next loadAd sets the status back to loading.
     */
    public boolean getInterSplashShowed() {
        return statusInter == Type_Show_Success;
    }

    public InterstitialAd getmInterstitialSplash() {
        return mInterstitialSplash;
    }

    /**
     * Example: while a load is pending the ad is null and the status is Type_Loading, so this
     * returns false. After a failure it returns true, and onShowSplash goes straight to
     * onNextAction.
     */
    public boolean interstitialSplashLoadedOrFail() {
        return mInterstitialSplash != null || statusInter == Type_Load_Fail;
    }
}
