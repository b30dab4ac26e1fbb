package com.albevio.addtextphoto.ui.result;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends clicks on the done button to onClickBack, through the debouncing base class.
 */
public final class DoneClickListener extends DebouncingClickListener {

  public final AfterSavingActivity activity;

  public DoneClickListener(AfterSavingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBack(view);
  }
}
