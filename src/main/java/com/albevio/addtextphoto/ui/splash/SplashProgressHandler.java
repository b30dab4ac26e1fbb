/*
 * Reacts to splash progress events by sizing and advancing a progress bar. Once progress reaches
 * 90, it asks the app-open manager to show the splash interstitial. When progress finishes, it
 * moves the splash activity on through checkAndProceed unless the main activity is already open.
 * In EU network countries, that finishing step also needs consent that allows ad requests. The
 * activity's adsLoaded flag is cleared when the splash proceeds and set again if the app was sent
 * to the background.
 */
package com.albevio.addtextphoto.ui.splash;

import android.widget.ProgressBar;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.openbeta.BaseOpenApplication;
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager;
import com.core.adslib.sdk.openbeta.MySplashProgressListener;

public final class SplashProgressHandler implements MySplashProgressListener {

  public final ProgressBar progressBar;

  public final NewSplashActivity activity;

  public SplashProgressHandler(ProgressBar progressBar, NewSplashActivity activity) {
    this.progressBar = progressBar;
    this.activity = activity;
  }

  @Override
  public final void onFinishProgress() {
    AdsTestUtils.logs("SplashBaseActivity", "isCountdownSplashFinish canRequestAds: " + GoogleMobileAdsConsentManager.getInstance(activity.getApplicationContext()).canRequestAds());

    if (AdsTestUtils.isNetworkCountryInEU(activity.getApplicationContext())) {
      if (GoogleMobileAdsConsentManager.getInstance(activity.getApplicationContext()).canRequestAds()) {
        if (GoogleMobileAdsConsentManager.getInstance(activity.getApplicationContext()).canRequestAds()) {
          if(!AppOpenManager.isIsOpenMainActity()) {
            AdsTestUtils.logs("SplashBaseActivity", "directToMainActivity");
            activity.checkAndProceed();
            activity.adsLoaded = false;
          }
        }
      }
    } else {
      if(!AppOpenManager.isIsOpenMainActity()) {
        activity.checkAndProceed();
        activity.adsLoaded = false;
      }
    }

    // This check runs after both branches, so a backgrounded app ends with adsLoaded true even if
    // it was just set to false above.
    if (AppOpenManager.isAppHasBeenTakenToBackground) {
      activity.adsLoaded = true;
    }
  }

  @Override
  public final void onStartProgress(int i) {
    // A null bar is tolerated: only the display update is skipped.
    if (progressBar != null) {
      progressBar.setMax(i);
      progressBar.setProgress(0);
    }
  }

  @Override
  public final void onUpdateProgress(int i) {
    if (progressBar != null) {
      progressBar.setProgress(i);
    }
    // Near the end of the progress, hand over to the splash interstitial.
    if (i >= 90) {
      // The call runs on every update at or above 90, not just the first; updates of 92 and 97
      // both reach it.
      BaseOpenApplication.getAppOpenManager().showInterSplashWhenFinishProcess(activity, new InterSplashCallback(activity));
    }
  }
}
