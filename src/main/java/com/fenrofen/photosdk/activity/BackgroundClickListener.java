/*
 * Dispatches a view click to one of three handlers picked by the action code given at
 * construction, casting the stored target to the type that handler expects. Code 0 starts sticker
 * adding in the collage activity. Code 1 switches a date-time-location format screen to location
 * mode, using the pattern held in the clicked view's tag, logs the choice and refreshes the
 * preview. Any other code treats the target as the background fragment and opens the
 * more-backgrounds, Unsplash or Pixabay screen, depending on which view was clicked.
 */
package com.fenrofen.photosdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity;
import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity;
import com.albevio.addtextphoto.ui.image_server.UnsplashPickerActivity;
import com.albevio.addtextphoto.ui.imagechoose.MoreBackgroundActivity;
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment;

public final class BackgroundClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = action;
        Object obj = target;
        switch (id) {
            case 0:
                ((CollagePhotoActivity) obj).onAddStickerClicked();
                return;
            case 1:
                DateTimeLocationFormatActivity activity = ((com.albevio.addtextphoto.ui.edit.LocationObserver) obj).activity;
                activity.isDateMode = false;
                // Precondition: the clicked view's tag is a PatternDateTime. The pattern's
                // ordinal, not its name, is logged as item_id.
                activity.locationPattern = (DateTimeLocationFormatActivity.PatternDateTime) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putInt("item_id", activity.locationPattern.ordinal());
                activity.analytics.logEvent("EVENT_SELECT_LOCATION_STYLE", bundle);
                activity.updateLocationPreview();
                return;
            default:
                BackGroundFragment fragment = (BackGroundFragment) obj;
                int i = BackGroundFragment.INITIAL_POSITION;
                fragment.getClass();
                // The branch depends on the clicked view's id, so one listener can serve the more
                // button and both picker cards; any other id does nothing.
                if (view.getId() == R.id.tv_more) {
                    BackGroundImageResponse.BackGroundItem backGroundItem = (BackGroundImageResponse.BackGroundItem) view.getTag();
                    boolean isUpdate = fragment.viewModel.updateImageBackground;
                    int defaultIndex2 = MoreBackgroundActivity.DEFAULT_INDEX;
                    Intent intent = new Intent(fragment.getContext(), MoreBackgroundActivity.class);
                    intent.putExtra("com.albevio.addtextphotoEXTRA_MORE_BACKGROUND", backGroundItem);
                    intent.putExtra("com.albevio.addtextphotoEXTRA_UPDATE_IMAGE_BACKGROUND", isUpdate);
                    // When the view model says an existing image background is being updated, the
                    // screen is started for a result under request code 2222 so the choice comes
                    // back to this fragment. Otherwise it is started plainly and returns no
                    // result.
                    if (isUpdate) {
                        fragment.startActivityForResult(intent, 2222);
                        return;
                    } else {
                        fragment.startActivity(intent);
                        return;
                    }
                } else if (view.getId() == R.id.cv_unsplash) {
                    Intent intent2 = new Intent(fragment.getActivity(), UnsplashPickerActivity.class);
                    // Selection is single only, and the result arrives under request code 123.
                    intent2.putExtra("EXTRA_IS_MULTIPLE", false);
                    fragment.startActivityForResult(intent2, 123);
                    return;
                } else if (view.getId() == R.id.cv_pixabay) {
                    // The Pixabay result arrives under request code 234, distinct from 123 and
                    // 2222, so the three results can be told apart by code.
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), PixabayPickerActivity.class), 234);
                    return;
                } else {
                    return;
                }
        }
    }

    public BackgroundClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
