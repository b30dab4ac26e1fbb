/*
 * Forwards a debounced click to the align fragment's onClick, passing the clicked view so the
 * fragment can branch on its id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class AlignCenterClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailAlignTextFragment fragment;

  public AlignCenterClickListener(MainDetailAlignTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
