/*
 * Wraps a click handler so that a click first runs the handler, if one was given, and then closes
 * the dialog.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ClickThenDismissListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final MaterialDialog dialog;

    public ClickThenDismissListener(View.OnClickListener clickHandler, MaterialDialog dialog) {
        this.listener = clickHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        if(listener != null) listener.onClick(v);
        // This runs only after the handler returns, so the handler still sees the dialog on
        // screen. If the handler throws, the dialog stays open.
        dialog.dismiss();
    }
}
