package com.albevio.addtextphoto.ui.filter;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Same forwarding as ApplyClickListener. Any id other than apply finishes the activity.
 */
public final class CancelClickListener extends DebouncingClickListener {

  public final FilterActivity activity;

  public CancelClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBottomMenu(view);
  }
}
