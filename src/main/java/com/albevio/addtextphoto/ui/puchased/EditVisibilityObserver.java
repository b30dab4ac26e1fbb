/*
 * Shows the Edit label while the view model reports items and removes it from layout otherwise. A
 * null tvEdit, before binding or after unbinding, is skipped.
 */
package com.albevio.addtextphoto.ui.puchased;

import android.view.View;

import androidx.lifecycle.Observer;

public final class EditVisibilityObserver implements Observer<Boolean> {
    public final PackagePuchasedActivity activity;

    public EditVisibilityObserver(PackagePuchasedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean enable) {
        if (activity.tvEdit != null) {
            activity.tvEdit.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }
}
