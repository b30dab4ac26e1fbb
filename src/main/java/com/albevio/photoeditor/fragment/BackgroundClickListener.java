/*
 * Sends a debounced click to the border fragment's onClickBg; for the background button that
 * branch rebuilds the color slider.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class BackgroundClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailBorderTextFragment fragment;

  public BackgroundClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickBg(view);
  }
}
