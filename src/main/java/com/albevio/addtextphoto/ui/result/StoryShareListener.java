package com.albevio.addtextphoto.ui.result;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends clicks on the story button to shareEachApp, through the debouncing base class.
 */
public final class StoryShareListener extends DebouncingClickListener {

  public final AfterSavingActivity activity;

  public StoryShareListener(AfterSavingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.shareEachApp(view);
  }
}
