/*
 * Forwards a debounced click on the go-to-store button to PackageFragment.onClickGoToStore.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoToStoreClickListener extends DebouncingOnClickListener {
  public final PackageFragment target;

  public GoToStoreClickListener(PackageFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickGoToStore();
  }
}
