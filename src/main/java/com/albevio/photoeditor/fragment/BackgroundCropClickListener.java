/*
 * Forwards each debounced click on the crop view to MainDetailEditBackgroundFragment.onClick,
 * which starts the crop activity after matching the view id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackgroundCropClickListener extends DebouncingOnClickListener {
  public final MainDetailEditBackgroundFragment fragment;

  public BackgroundCropClickListener(MainDetailEditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
