/*
 * Forwards a debounced click to the border fragment's onClick; the width id shows the seek bar
 * that edits offsetX.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class WidthClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailBorderTextFragment fragment;

  public WidthClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
