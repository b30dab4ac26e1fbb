package com.albevio.addtextphoto.ui.splash;

import com.core.adslib.sdk.AdCallback;

/**
 * Both closing the ad and onNextAction lead to checkAndProceed on the splash activity.
 */
public final class InterSplashCallback extends AdCallback {

  public final NewSplashActivity activity;

  public InterSplashCallback(NewSplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onAdClosed() {
    super.onAdClosed();
    activity.checkAndProceed();
  }

  @Override
  public final void onNextAction() {
    super.onNextAction();
    activity.checkAndProceed();
  }
}
