package com.albevio.photoeditor.fragment;

import android.view.View;

/**
 * Forwards clicks from the thickness button to the fragment's onClick, which dispatches by view
 * id.
 */
public final class ThicknessClickListener extends g2.b_2 {
  public final MainDetailBrushModeFragment fragment;

  public ThicknessClickListener(MainDetailBrushModeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onClick(view);
  }
}
