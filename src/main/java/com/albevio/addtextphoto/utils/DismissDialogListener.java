/*
 * Closes whichever dialog reports the click, whatever button was pressed.
 */
package com.albevio.addtextphoto.utils;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
