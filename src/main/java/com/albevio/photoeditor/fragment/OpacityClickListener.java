/*
 * Forwards debounced clicks on the opacity button to the brush panel fragment's onClick, which
 * branches on the clicked view's id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class OpacityClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailBrushModeFragment fragment;

  public OpacityClickListener(MainDetailBrushModeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
