package com.albevio.photoeditor.fragment;

import android.view.View;

/**
 * Forwards clicks from the opacity button to the fragment's onClick, which dispatches by view id.
 */
public final class OpacityClickListener extends g2.b_2 {
  public final MainDetailBrushModeFragment fragment;

  public OpacityClickListener(MainDetailBrushModeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onClick(view);
  }
}
