package com.albevio.addtextphoto.ui.result;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends clicks on the Instagram button to shareEachApp, through the debouncing base class.
 */
public final class InstagramShareListener extends DebouncingClickListener {

  public final AfterSavingActivity activity;

  public InstagramShareListener(AfterSavingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.shareEachApp(view);
  }
}
