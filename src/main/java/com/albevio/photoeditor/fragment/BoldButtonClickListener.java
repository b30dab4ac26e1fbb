package com.albevio.photoeditor.fragment;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends debounced clicks to the fragment's shared onClick, which tells buttons apart by view.
 */
public final class BoldButtonClickListener extends DebouncingClickListener {
  public final MainDetailRegularTextFragment fragment;

  public BoldButtonClickListener(MainDetailRegularTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDebouncedClick(View view) {
    fragment.onClick(view);
  }
}
