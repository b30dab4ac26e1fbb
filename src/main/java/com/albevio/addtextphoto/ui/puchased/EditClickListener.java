/*
 * Passes taps on the Edit label to the activity's onClickView. The ButterKnife base class drops
 * repeat taps that arrive before the first one is handled.
 */
package com.albevio.addtextphoto.ui.puchased;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditClickListener extends DebouncingOnClickListener {
  public final PackagePuchasedActivity activity;

  public EditClickListener(PackagePuchasedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
