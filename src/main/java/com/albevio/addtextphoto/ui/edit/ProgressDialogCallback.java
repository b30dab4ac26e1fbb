/*
 * Finishes an editor save. Both outcomes dismiss the progress dialog if it is showing. On success
 * the written file is wrapped in a Photo and the result screen opens through
 * AdsPopupCloseListener; on failure a generic error appears.
 */
package com.albevio.addtextphoto.ui.edit;

import android.app.ProgressDialog;
import android.net.Uri;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;

import java.io.File;
import java.util.Date;

import editor.EditorHost;

public final class ProgressDialogCallback implements EditorHost.SaveCallback {
  public final EditTextOnPhotoActivity activity;

  public final ProgressDialog dialog;

  public final boolean flag;

  public ProgressDialogCallback(EditTextOnPhotoActivity activity, ProgressDialog dialog,
      boolean flag) {
    this.activity = activity;
    this.dialog = dialog;
    this.flag = flag;
  }

  /**
   * The picture is written: with ads (flag) the interstitial runs first, and its close opens the
   * result screen on the saved photo.
   */
  @Override
  public void onSuccess(String imagePath) {
    if (dialog != null && dialog.isShowing()) dialog.dismiss();
    File file = new File(imagePath);
    // The Photo gets a null id, the file name, the current time and a file Uri built from the
    // path.
    Photo photo = new Photo(null, file.getName(), new Date(), Uri.fromFile(file));
    AdsPopupCloseListener closeListener = new AdsPopupCloseListener(activity, photo);
    if (flag && activity.interstitialAds != null) {
      activity.interstitialAds.alwaysShowInterstitials(closeListener);
    } else {
      // Without the flag or an interstitial object, the close callback is called directly, so the
      // result screen still opens.
      closeListener.onAdsClose();
    }
  }

  @Override
  public void onFailure(Exception exception) {
    if (dialog != null && dialog.isShowing()) dialog.dismiss();
    activity.showMessage(R.string.some_error);
  }
}
