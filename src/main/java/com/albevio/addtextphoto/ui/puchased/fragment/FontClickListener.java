/*
 * Forwards a debounced click on the font card to AllPackageFragment.onClickView, which branches on
 * the view id.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
 */
public final class FontClickListener extends DebouncingOnClickListener {
  public final AllPackageFragment target;

  public FontClickListener(AllPackageFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickView(view);
  }
}
