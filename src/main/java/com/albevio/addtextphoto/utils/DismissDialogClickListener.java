/*
 * Click listener that closes the MaterialDialog it was built with, whichever view was clicked; the
 * dialog reference is final and set once.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final MaterialDialog dialog;

    public DismissDialogClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
