/*
 * Tags the clicked view with FORMAT_8, forwards the click to the editor handler, then closes the
 * dialog.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity;
import com.albevio.addtextphoto.ui.edit.EditorClickListener;

public final class TagDismissAltListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final MaterialDialog dialog;

    public TagDismissAltListener(EditorClickListener clickHandler, MaterialDialog dialog) {
        this.listener = clickHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // Set before forwarding so the handler finds this pattern on the view. The handler must
        // not be null.
        v.setTag(DateTimeLocationFormatActivity.PatternDateTime.FORMAT_8);
        listener.onClick(v);
        dialog.dismiss();
    }
}
