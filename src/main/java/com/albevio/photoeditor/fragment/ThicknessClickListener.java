/*
 * Forwards debounced clicks on the thickness button to the brush panel fragment's onClick, which
 * branches on the clicked view's id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class ThicknessClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailBrushModeFragment fragment;

  public ThicknessClickListener(MainDetailBrushModeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
