/*
 * Forwards debounced clicks on the brush colour button to the brush panel fragment's onClick,
 * which branches on the clicked view's id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class BrushColorClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailBrushModeFragment fragment;

  public BrushColorClickListener(MainDetailBrushModeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
