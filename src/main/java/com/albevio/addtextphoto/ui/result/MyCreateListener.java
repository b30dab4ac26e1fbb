package com.albevio.addtextphoto.ui.result;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends clicks on the my-create button to shareEachApp, through the debouncing base class.
 */
public final class MyCreateListener extends DebouncingClickListener {

  public final AfterSavingActivity activity;

  public MyCreateListener(AfterSavingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.shareEachApp(view);
  }
}
