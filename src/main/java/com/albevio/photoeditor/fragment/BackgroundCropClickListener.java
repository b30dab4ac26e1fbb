package com.albevio.photoeditor.fragment;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Click listener for the crop tool. It forwards to the shared onClick.
 */
public final class BackgroundCropClickListener extends DebouncingClickListener {
  public final MainDetailEditBackgroundFragment fragment;

  public BackgroundCropClickListener(MainDetailEditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
