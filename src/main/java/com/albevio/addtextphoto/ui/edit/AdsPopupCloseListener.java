/*
 * Turns the ad library's popup callbacks into navigation. Only the close callback does anything:
 * it opens the result screen for the saved photo, launched from the editor activity. The open and
 * reload callbacks are empty.
 */
package com.albevio.addtextphoto.ui.edit;

import com.core.adslib.sdk.OnAdsPopupListener;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.result.AfterSavingActivity;

public final class AdsPopupCloseListener implements OnAdsPopupListener {
  public final EditTextOnPhotoActivity activity;

  public final Photo photo;

  @Override
  public final void onAdOpened() {
  }

  @Override
  public final void onAdsClose() {
    AfterSavingActivity.start(activity, photo);
  }

  @Override
  public final void onReloadPopupAds() {
  }

  public AdsPopupCloseListener(EditTextOnPhotoActivity activity, Photo photo) {
    this.activity = activity;
    this.photo = photo;
  }
}
