/*
 * Copies the view model's edit flag into the activity's editMode and sets the label to Done or
 * Edit. tvEdit is not null-checked, so views must already be bound.
 */
package com.albevio.addtextphoto.ui.puchased;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.R;

public final class EditStateObserver implements Observer<Boolean> {
    public final PackagePuchasedActivity activity;

    public EditStateObserver(PackagePuchasedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        activity.editMode = aBoolean;
        activity.tvEdit.setText(activity.getString(aBoolean ? R.string.lbl_done : R.string.lbl_edit));
    }
}
