/*
 * Forwards each click that the ButterKnife debouncing base class lets through to
 * MainDetailEditBackgroundFragment.onClick, which picks the action by the clicked view's id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackgroundBackClickListener extends DebouncingOnClickListener {
  public final MainDetailEditBackgroundFragment fragment;

  public BackgroundBackClickListener(MainDetailEditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
