/*
 * Routes a debounced click to AfterSavingActivity.shareEachApp with the clicked view; the activity
 * is given once at construction.
 */
package com.albevio.addtextphoto.ui.result;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TwitterShareListener extends DebouncingOnClickListener {

  public final AfterSavingActivity activity;

  public TwitterShareListener(AfterSavingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.shareEachApp(view);
  }
}
