/*
 * Closes the dialog first and only then runs the optional click handler, so the handler runs after
 * the dialog has been dismissed.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final MaterialDialog dialog;
    public final View.OnClickListener listener;

    public DismissClickListener(MaterialDialog dialog, View.OnClickListener clickHandler) {
        this.dialog = dialog;
        this.listener = clickHandler;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // A null handler is allowed, and the click then only closes the dialog.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
