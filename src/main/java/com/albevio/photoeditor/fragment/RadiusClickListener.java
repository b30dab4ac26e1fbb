/*
 * Forwards a debounced click to the border fragment's onClick, where the radius id shows a seek
 * bar capped at 50.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class RadiusClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailBorderTextFragment fragment;

  public RadiusClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
