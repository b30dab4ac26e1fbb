package com.albevio.photoeditor.fragment;

import android.view.View;

/**
 * Forwards alpha-button clicks to onClickBg.
 */
public final class AlphaClickListener extends g2.b_2 {
  public final MainDetailBorderTextFragment fragment;

  public AlphaClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onClickBg(view);
  }
}
