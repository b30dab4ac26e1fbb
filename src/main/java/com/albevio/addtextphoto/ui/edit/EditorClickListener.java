/*
 * One click handler shared by four screens; the action code chooses both the target's type and the
 * behaviour. Code 0 applies a date pattern on the format screen, and code 1 handles the retry and
 * update buttons of the editor's ads dialog. Code 2 sends a back press to the image chooser, and
 * any other code handles a gallery photo pick. The target must have the type its action expects,
 * or the cast throws ClassCastException.
 */
package com.albevio.addtextphoto.ui.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.addtextphoto.ui.imagechoose.fragment.DetailFolderImageFragment;
import com.albevio.addtextphoto.utils.CommonUtils;

public final class EditorClickListener implements View.OnClickListener {
  public final int action;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        {
          DateTimeLocationFormatActivity activity = (DateTimeLocationFormatActivity) target;
          if (activity.llStyleDateTime.getVisibility() == View.GONE) {
            activity.llStyleDateTime.setVisibility(View.VISIBLE);
          }
          activity.isPatternSelected = true;
          // A date pattern brings the screen back from a location style to the date preview.
          activity.isDateMode = true;
          // The clicked view's tag must hold a PatternDateTime; its ordinal is logged as item_id.
          activity.datePattern = (DateTimeLocationFormatActivity.PatternDateTime) view.getTag();
          Bundle bundle = new Bundle();
          bundle.putInt("item_id", activity.datePattern.ordinal());
          activity.analytics.logEvent("EVENT_SELECT_LOCATION_DATE_TIME", bundle);
          activity.updatePreview();
          return;
        }
      case 1:
        {
          EditTextOnPhotoActivity activity = (EditTextOnPhotoActivity) target;
          if (view.getId() == R.id.btn_retry) {
            String message = activity.getString(R.string.loading_ads);
            // Any open loading dialog is hidden before a new progress dialog replaces it in
            // loadingDialog, then the rewarded ad loads and reports to its callback.
            activity.hideLoading();
            activity.loadingDialog = CommonUtils.createProgressDialog(activity, message);
            activity.rewardedVideoAds.loadAndShowNow(new RewardedVideoCallback(activity));
          } else if (view.getId() == R.id.btn_update) {
            activity.openStorePremium();
          }
          return;
        }
      case 2:
        ((MainImageChooseActivity) target).onBackPressed();
        return;
      default:
        {
          DetailFolderImageFragment fragment = (DetailFolderImageFragment) target;
          Photo photo = (Photo) view.getTag();
          fragment.logEvent("CHOOSE_IMG_FROM_GALLERY");
          if (fragment.viewModel.returnResult) {
            // hand the chosen photo back to the caller instead of opening the editor
            Intent intent = new Intent();
            intent.putExtra("com.albevio.addtextphotoEXTRA_IMAGE", photo);
            // -1 is Activity.RESULT_OK.
            fragment.getActivity().setResult(-1, intent);
            fragment.getActivity().finish();
          } else if (fragment.getActivity() != null) {
            // Outside return mode the editor opens on the photo with GALLERY as its source, but
            // only while the fragment is still attached to an activity.
            EditTextOnPhotoActivity.start(fragment.getActivity(), photo, "GALLERY");
          }
        }
    }
  }

  public EditorClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }
}
