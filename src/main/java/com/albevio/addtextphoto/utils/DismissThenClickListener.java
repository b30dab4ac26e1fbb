/*
 * Closes the dialog and then runs the given click handler.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissThenClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final View.OnClickListener listener;

    public DismissThenClickListener(MaterialDialog dialog, View.OnClickListener clickHandler) {
        this.dialog = dialog;
        this.listener = clickHandler;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // There is no null check here, so the handler passed to the constructor must not be null.
        // Otherwise the click throws after the dialog has already closed.
        listener.onClick(v);
    }

}
