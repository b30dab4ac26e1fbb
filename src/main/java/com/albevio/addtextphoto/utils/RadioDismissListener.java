/*
 * Forwards a radio group change to the style handler and then closes the dialog.
 */
package com.albevio.addtextphoto.utils;

import android.widget.RadioGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevio.addtextphoto.ui.edit.StyleRadioChangeListener;

public final class RadioDismissListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioGroup.OnCheckedChangeListener listener;
    public final MaterialDialog dialog;

    public RadioDismissListener(StyleRadioChangeListener onCheckedChangeListener,
                         MaterialDialog dialog) {
        this.listener = onCheckedChangeListener;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // There is no null check, so a handler must be supplied. If it throws, the dialog stays
        // open.
        listener.onCheckedChanged(group, checkedId);
        dialog.dismiss();
    }
}
