/*
 * Forwards a debounced click to the border fragment's onClick, where the height button's id shows
 * the spacing seek bar for offsetY.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class HeightClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailBorderTextFragment fragment;

  public HeightClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
