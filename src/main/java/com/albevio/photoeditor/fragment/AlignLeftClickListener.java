/*
 * Relays a debounced click to the align fragment's onClick with the view itself, whose id selects
 * the left alignment branch.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class AlignLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailAlignTextFragment fragment;

  public AlignLeftClickListener(MainDetailAlignTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
