/*
 * Click listener for the regular button that passes each click to the fragment's shared onClick;
 * its ButterKnife debouncing base ignores clicks arriving too close together.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RegularButtonClickListener extends DebouncingOnClickListener {
  public final MainDetailRegularTextFragment fragment;

  public RegularButtonClickListener(MainDetailRegularTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
