/*
 * Forwards a debounced click to the border fragment's onClickBg, whose switch on the view id
 * chooses what the container shows.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class AlphaClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainDetailBorderTextFragment fragment;

  public AlphaClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickBg(view);
  }
}
