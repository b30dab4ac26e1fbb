package com.albevio.addtextphoto.ui.splash;

import com.core.adslib.sdk.AdCallback;

/**
 * Both closing the ad and onNextAction lead to proceedAfterAds on the splash activity.
 */
public final class InterSplashCallback extends AdCallback {

  public final SplashBaseActivity activity;

  public InterSplashCallback(SplashBaseActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onAdClosed() {
    super.onAdClosed();
    activity.proceedAfterAds();
  }

  @Override
  public final void onNextAction() {
    super.onNextAction();
    activity.proceedAfterAds();
  }
}
