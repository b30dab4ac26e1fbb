package com.albevio.photoeditor.fragment;

import android.view.View;

/**
 * Forwards height-button clicks to the fragment's shared onClick.
 */
public final class HeightClickListener extends g2.b_2 {
  public final MainDetailBorderTextFragment fragment;

  public HeightClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onClick(view);
  }
}
