/*
 * Click listener that picks a handler by an action code given at construction and casts the stored
 * target, held as an OnCreateContextMenuListener, to the class that handler needs. The codes cover
 * the blur brush, an ad dialog's no-thanks button, reloading a Pixabay search, backing out of two
 * screens and dismissing a dialog.
 */
package com.fenrofen.photosdk.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.core.adslib.sdk.NetworkUtil;
import com.core.adslib.sdk.important.AdDialogFragment;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.photoeditor.fragment.font.MoreFontActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final View.OnCreateContextMenuListener target;

    @Override
    public final void onClick(View view) {
        int id = action;
        View.OnCreateContextMenuListener obj = target;
        switch (id) {
            case 0:
                ((EditorPhotoActivity) obj).showColorBlurBrush();
                return;
            case 1:
                // Delegates to a static handler on the ad dialog, passing the dialog and the
                // clicked view.
                AdDialogFragment.onNoThanksClicked((AdDialogFragment) obj, view);
                return;
            case 2:
                PixabayPickerActivity pickerActivity = (PixabayPickerActivity) obj;
                int i = PixabayPickerActivity.initialValue;
                pickerActivity.getClass();
                // Without a connection, only an error snackbar is shown and the existing
                // results stay.
                if (NetworkUtil.isConnectInternet(pickerActivity)) {
                    // Old results are cleared and the spinner is shown before page 1 of the
                    // current query is requested, so the list restarts from the first page.
                    pickerActivity.resetResults();
                    pickerActivity.progressBar.setVisibility(View.VISIBLE);
                    pickerActivity.requestPage(1, pickerActivity.currentQuery);
                    return;
                }
                pickerActivity.showErrorSnackbar(R.string.cannot_connect_to_the_internet);
                return;
            case 3:
                MyCreateActivity createActivity = (MyCreateActivity) obj;
                int i2 = MyCreateActivity.DEFAULT_CODE;
                createActivity.onBackPressed();
                return;
            case 4:
                ((MaterialDialog) obj).dismiss();
                return;
            // Any code outside 0 to 4 lands here and expects a MoreFontActivity target.
            default:
                MoreFontActivity fontActivity = (MoreFontActivity) obj;
                int i3 = MoreFontActivity.DEFAULT_INDEX;
                fontActivity.onBackPressed();
                return;
        }
    }

    public MenuClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.target = onCreateContextMenuListener;
    }
}
