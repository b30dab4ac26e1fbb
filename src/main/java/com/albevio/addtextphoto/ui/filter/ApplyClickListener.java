/*
 * Forwards debounced clicks on the apply button to FilterActivity.onClickBottomMenu, which tells
 * apply from cancel by the clicked view's id.
 */
package com.albevio.addtextphoto.ui.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ApplyClickListener extends DebouncingOnClickListener {

  public final FilterActivity activity;

  public ApplyClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBottomMenu(view);
  }
}
