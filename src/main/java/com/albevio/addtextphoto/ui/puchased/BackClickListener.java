/*
 * Passes a debounced tap on the back icon to the activity's onClickView, which picks the action by
 * view id.
 */
package com.albevio.addtextphoto.ui.puchased;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
  public final PackagePuchasedActivity activity;

  public BackClickListener(PackagePuchasedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
