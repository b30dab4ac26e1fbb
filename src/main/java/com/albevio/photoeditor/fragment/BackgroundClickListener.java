package com.albevio.photoeditor.fragment;

import android.view.View;

/**
 * Forwards background-button clicks to onClickBg.
 */
public final class BackgroundClickListener extends g2.b_2 {
  public final MainDetailBorderTextFragment fragment;

  public BackgroundClickListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.onClickBg(view);
  }
}
