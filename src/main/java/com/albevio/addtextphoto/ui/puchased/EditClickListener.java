package com.albevio.addtextphoto.ui.puchased;

import android.view.View;

import bind.DebouncingClickListener;

/**
 * Forwards debounced taps on the edit view to the activity's onClickView.
 */
public final class EditClickListener extends DebouncingClickListener {
  public final PackagePuchasedActivity activity;

  public EditClickListener(PackagePuchasedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
