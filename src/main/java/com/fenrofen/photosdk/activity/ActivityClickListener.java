/*
 * Routes a click to one of two activities, chosen by the action code fixed at construction. Code 0
 * clicks the collage activity's add-text view, and any other code backs out of the Pixabay picker.
 */
package com.fenrofen.photosdk.activity;

import android.view.View;

import com.core.adslib.sdk.BaseAppAdsActivity;
import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final BaseAppAdsActivity target;

    @Override
    public final void onClick(View view) {
        int id = action;
        BaseAppAdsActivity baseAppAdsActivity = target;
        // The target is cast to the type the code implies, so a mismatched activity and code
        // throws ClassCastException when clicked.
        switch (id) {
            case 0:
                ((CollagePhotoActivity) baseAppAdsActivity).addNewText.performClick();
                return;
            default:
                PixabayPickerActivity activity = (PixabayPickerActivity) baseAppAdsActivity;
                int i = PixabayPickerActivity.initialValue;
                activity.onBackPressed();
                return;
        }
    }

    public ActivityClickListener(BaseAppAdsActivity baseAppAdsActivity, int i) {
        this.action = i;
        this.target = baseAppAdsActivity;
    }
}
