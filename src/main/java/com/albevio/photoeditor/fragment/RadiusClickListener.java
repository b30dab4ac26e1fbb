package com.albevio.photoeditor.fragment;

import android.view.View;

/**
 * Forwards radius-button clicks to the fragment's shared onClick.
 */
public final class RadiusClickListener extends g2.b_2 {
  public final MainDetailBorderTextFragment fragment;

  public RadiusClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onClick(view);
  }
}
