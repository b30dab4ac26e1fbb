package com.albevio.addtextphoto.ui.puchased.fragment;

import android.view.View;

import g2.b_2;

/**
 * Forwards a click on the store button to onClickGoToStore.
 */
public final class GoToStoreClickListener extends b_2 {
  public final PackageFragment target;

  public GoToStoreClickListener(PackageFragment target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    target.onClickGoToStore();
  }
}
