/*
 * Click listener for one location format choice: it marks the clicked view with LOCATION_1, passes
 * it to the wrapped BackgroundClickListener, then closes the dialog.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrofen.photosdk.activity.BackgroundClickListener;
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity;

public final class LocationTag1ClickListener implements View.OnClickListener {

    public final View.OnClickListener delegate;
    public final MaterialDialog dialog;

    public LocationTag1ClickListener(BackgroundClickListener delegate, MaterialDialog dialog) {
        this.delegate = delegate;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The tag is set before the delegate runs, so it is already on the view the delegate
        // receives; dismissal comes last.
        v.setTag(DateTimeLocationFormatActivity.PatternDateTime.LOCATION_1);
        delegate.onClick(v);
        dialog.dismiss();
    }
}
