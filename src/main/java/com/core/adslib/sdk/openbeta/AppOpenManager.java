package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.AdCallback;
import com.core.adslib.sdk.NetworkUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-open ads and the splash: loads the splash ads when the splash opens, runs the splash countdown that feeds
 * its progress bar, hands over to the splash interstitial at the end, and shows an app-open ad when the app comes
 * back to the front (never on the splash, nor on the screens listed as without ads, nor for purchasers).
 * It follows the activities itself, so it knows when the app is in the background and when the main screen is open.
 * With the ads stand-in no ad loads: no app-open ad shows, and the splash interstitial step goes straight on.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /** The splash progress runs from 0 to MAX_PROGRESS, one step every TICK_MS. */
    static final int MAX_PROGRESS = 100;
    private static final long TICK_MS = 100;

    private static boolean isIntertialAdsShowing = false;
    private static long lastTimeShowAds = 0;
    private static boolean isShowingAd = false;
    private static boolean appIsInBackground = false;
    /** Set by the splash while it is paused. */
    public static boolean isAppHasBeenTakenToBackground = false;
    /** True while the main screen exists (also set by screens that open it themselves). */
    public static boolean isOpenMainActity = false;

    private final Application application;
    private Activity currentActivity;
    private int startedActivities = 0;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd = false;

    private Class<?> splashActivity;
    public Class<?> mainActivitySkip;
    private boolean iap = false;
    private final List<Class<?>> listActivityNotShowAds = new ArrayList<>();

    private MySplashProgressListener progressListener;
    private OnCountdownAppOpenListener countdownListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable countdown;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public AppOpenManager setSplashActivityName(Class<?> splashActivity) {
        this.splashActivity = splashActivity;
        return this;
    }

    public AppOpenManager setMainActivityName(Class<?> mainActivity) {
        this.mainActivitySkip = mainActivity;
        return this;
    }

    public AppOpenManager setIap(boolean iap) {
        this.iap = iap;
        return this;
    }

    public AppOpenManager setListActivityNotShowAds(Class<?>... activities) {
        listActivityNotShowAds.clear();
        listActivityNotShowAds.addAll(Arrays.asList(activities));
        return this;
    }

    /** Requests an app-open ad unless one is held or loading. */
    public void loadAd(Activity activity) {
        if (iap || isLoadingAd || appOpenAd != null || !NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(activity, AdsTestUtils.getAdmobAppOpenBeta(activity)[0], AdsTestUtils.getDefaultAdRequest(activity),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        AdsTestUtils.logs(LOG_TAG, "onAdFailedToLoad " + loadAdError.getMessage());
                    }
                });
    }

    /** Forgets the previous splash: its countdown, its listeners and whether main was opened. */
    public void clearDataBeforeInitSplash() {
        stopCountdown();
        progressListener = null;
        countdownListener = null;
        isOpenMainActity = false;
        isAppHasBeenTakenToBackground = false;
    }

    /**
     * Starts the splash countdown: the listener hears onStartProgress(MAX_PROGRESS), then the progress every tick
     * for the splash delay (seconds, from the ads config), then onFinishProgress; countdownListener hears the end.
     */
    public void setProgressBarView(MySplashProgressListener listener, OnCountdownAppOpenListener countdownListener) {
        stopCountdown();
        this.progressListener = listener;
        this.countdownListener = countdownListener;
        final long ticks = Math.max(1, AdsTestUtils.getSplash_delay(application)) * 1000L / TICK_MS;
        if (listener != null) listener.onStartProgress(MAX_PROGRESS);
        countdown = new Runnable() {
            private long tick = 0;

            @Override
            public void run() {
                try {
                    tick++;
                    int progress = (int) Math.min(MAX_PROGRESS, tick * MAX_PROGRESS / ticks);
                    if (progressListener != null) progressListener.onUpdateProgress(progress);
                    if (progress >= MAX_PROGRESS) {
                        finishCountdown();
                    } else if (countdown == this) {
                        handler.postDelayed(this, TICK_MS);
                    }
                } catch (RuntimeException e) {
                    onCountdownError(AppOpenManager.this, countdownListener, e);
                }
            }
        };
        handler.postDelayed(countdown, TICK_MS);
    }

    public static void onCountdownError(AppOpenManager manager, OnCountdownAppOpenListener listener, Throwable e) {
        AdsTestUtils.logs(LOG_TAG, "countdown error " + e);
        manager.countdownListener = listener;
        manager.finishCountdown();
    }

    private void finishCountdown() {
        stopCountdown();
        MySplashProgressListener listener = progressListener;
        OnCountdownAppOpenListener onCountdown = countdownListener;
        progressListener = null;
        countdownListener = null;
        if (listener != null) listener.onFinishProgress();
        if (onCountdown != null) onCountdown.onCountdownFinish();
    }

    private void stopCountdown() {
        if (countdown != null) {
            handler.removeCallbacks(countdown);
            countdown = null;
        }
    }

    /**
     * The splash's last step: shows the splash interstitial if there is one, else the callback's onNextAction
     * runs at once (purchasers, splash interstitial off in the ads config, or its load failed).
     */
    public void showInterSplashWhenFinishProcess(Activity activity, AdCallback adCallback) {
        // The splash asks on every tick from 90 on: once it has moved on (finishing), it gets no second answer.
        if (activity.isFinishing()) return;
        if (iap || AdsTestUtils.isInAppPurchase(activity) || !AdsTestUtils.getAllCaseShowInterSplash()
                || !(activity instanceof AppCompatActivity)) {
            adCallback.onNextAction();
            return;
        }
        InterSplashManager interSplash = InterSplashManager.getInstance();
        if (!interSplash.interstitialSplashLoadedOrFail()) {
            interSplash.loadAd(activity);
        }
        interSplash.onShowSplash((AppCompatActivity) activity, adCallback);
    }

    private void showAdIfAvailable(Activity activity) {
        if (iap || AdsTestUtils.isInAppPurchase(activity) || isShowingAd || isIntertialAdsShowing
                || activity.getClass() == splashActivity || listActivityNotShowAds.contains(activity.getClass())) {
            return;
        }
        if (appOpenAd == null) {
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
                lastTimeShowAds = System.currentTimeMillis();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
        if (activity.getClass() == mainActivitySkip) {
            isOpenMainActity = true;
        }
        if (activity.getClass() == splashActivity && application instanceof BaseOpenApplication) {
            ((BaseOpenApplication) application).loadAd(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        startedActivities++;
        boolean backFromBackground = appIsInBackground;
        appIsInBackground = false;
        if (startedActivities == 1 && backFromBackground) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
        if (startedActivities == 0) {
            appIsInBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity.getClass() == mainActivitySkip && !activity.isChangingConfigurations()) {
            isOpenMainActity = false;
        }
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public static boolean isIsIntertialAdsShowing() {
        return isIntertialAdsShowing;
    }

    public static void setIsIntertialAdsShowing(boolean showing) {
        isIntertialAdsShowing = showing;
    }

    public static long getLastTimeShowAds() {
        return lastTimeShowAds;
    }

    public static void setLastTimeShowAds(long time) {
        lastTimeShowAds = time;
    }

    public static boolean isAppHasBeenTakenToBackground() {
        return isAppHasBeenTakenToBackground;
    }

    public static void setIsAppHasBeenTakenToBackground(boolean taken) {
        isAppHasBeenTakenToBackground = taken;
    }

    public static boolean isAppIsInBackground() {
        return appIsInBackground;
    }

    public static boolean isIsOpenMainActity() {
        return isOpenMainActity;
    }

    public static boolean isOpenMainActity() {
        return isOpenMainActity;
    }

    public static boolean isIsShowingAd() {
        return isShowingAd;
    }

    /** The open-beta case holds the splash (its onResume does not move on) only while an app-open ad shows on it. */
    public static boolean getAllCaseShowOpenBeta() {
        return AdsTestUtils.getAllCaseShowOpenBeta() && isShowingAd;
    }
}
