/*
 * Relays a debounced click to the align fragment's shared onClick handler; the passed view's id
 * decides which alignment is applied.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class AlignRightClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailAlignTextFragment fragment;

  public AlignRightClickListener(MainDetailAlignTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
