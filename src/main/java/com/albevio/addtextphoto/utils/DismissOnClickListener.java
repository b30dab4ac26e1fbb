/*
 * Click handler that closes the MaterialDialog it was built with.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int kind;

    public DismissOnClickListener(MaterialDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public final MaterialDialog dialog;

    @Override
    public final void onClick(View v) {
        // Both branches call dismiss, so every kind value, 0 or any other, gives the same result.
        // The kind field has no effect on the outcome.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
