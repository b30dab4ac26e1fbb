package com.albevio.addtextphoto.ui.puchased.fragment;

import android.view.View;

import g2.b_2;

/**
 * Forwards a sticker card click, with its view, to onClickView.
 */
public final class StickerClickListener extends b_2 {
  public final AllPackageFragment target;

  public StickerClickListener(AllPackageFragment target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    target.onClickView(view);
  }
}
