package com.albevio.addtextphoto.ui.result;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends clicks on the show-full row to onClickBack, through the debouncing base class.
 */
public final class ShowFullListener extends DebouncingClickListener {

  public final AfterSavingActivity activity;

  public ShowFullListener(AfterSavingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBack(view);
  }
}
