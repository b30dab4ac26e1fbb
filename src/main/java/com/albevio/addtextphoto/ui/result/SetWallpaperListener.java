/*
 * Hands a debounced click to AfterSavingActivity.onClickBack with the clicked view; the activity
 * is fixed at construction.
 */
package com.albevio.addtextphoto.ui.result;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetWallpaperListener extends DebouncingOnClickListener {

  public final AfterSavingActivity activity;

  public SetWallpaperListener(AfterSavingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBack(view);
  }
}
