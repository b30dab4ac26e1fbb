/*
 * Handles the rewarded-video outcomes for the editor, and every callback hides the loading dialog
 * first. A retry request reopens the retry dialog. A failed load while offline shows a no-internet
 * message. An unlock, or a failed load while online, goes on to requestPermission.
 */
package com.albevio.addtextphoto.ui.edit;

import android.widget.Toast;

import com.core.adslib.sdk.RewardedVideoListener;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.utils.DialogHelper;

public final class RewardedVideoCallback implements RewardedVideoListener {
  public final EditTextOnPhotoActivity activity;

  @Override
  public final void onRetryVideoReward() {
    EditTextOnPhotoActivity activity = this.activity;
    activity.hideLoading();
    // With action 1, the dialog's retry button loads the ad again and its update button opens the
    // store.
    DialogHelper.showRetryAdsDialog(activity, new EditorClickListener(activity, 1));
  }

  @Override
  public final void onRewardedVideoAdLoadedFail() {
    EditTextOnPhotoActivity activity = this.activity;
    activity.hideLoading();
    if (!com.core.adslib.sdk.NetworkUtil.isConnectInternet(activity)) {
      activity.showMessage(R.string.cannot_connect_to_the_internet);
    } else {
      // online but no ad available: unlock the feature anyway
      Toast.makeText(activity, R.string.lucky_person, Toast.LENGTH_LONG).show();
      activity.requestPermission();
    }
  }

  @Override
  public final void onUnlockFeatures() {
    EditTextOnPhotoActivity activity = this.activity;
    activity.hideLoading();
    activity.requestPermission();
  }

  public RewardedVideoCallback(EditTextOnPhotoActivity activity) {
    this.activity = activity;
  }
}
