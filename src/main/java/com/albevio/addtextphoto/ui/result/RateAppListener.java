package com.albevio.addtextphoto.ui.result;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends clicks on the rate-app card to onClickBack, through the debouncing base class.
 */
public final class RateAppListener extends DebouncingClickListener {

  public final AfterSavingActivity activity;

  public RateAppListener(AfterSavingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBack(view);
  }
}
