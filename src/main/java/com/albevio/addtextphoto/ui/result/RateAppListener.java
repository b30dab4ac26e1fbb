/*
 * On a debounced click, calls AfterSavingActivity.onClickBack with the clicked view, using the
 * activity given at construction.
 */
package com.albevio.addtextphoto.ui.result;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RateAppListener extends DebouncingOnClickListener {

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
