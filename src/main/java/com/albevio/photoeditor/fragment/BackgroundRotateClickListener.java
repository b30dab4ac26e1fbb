/*
 * Forwards each debounced click on the rotate view to MainDetailEditBackgroundFragment.onClick,
 * which turns the image and stickers after matching the id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackgroundRotateClickListener extends DebouncingOnClickListener {
  public final MainDetailEditBackgroundFragment fragment;

  public BackgroundRotateClickListener(MainDetailEditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
