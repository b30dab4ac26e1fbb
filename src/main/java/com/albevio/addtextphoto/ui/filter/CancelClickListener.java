/*
 * Routes debounced cancel-button clicks into the same FilterActivity.onClickBottomMenu as apply,
 * where any id other than the apply button finishes the activity.
 */
package com.albevio.addtextphoto.ui.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {

  public final FilterActivity activity;

  public CancelClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBottomMenu(view);
  }
}
