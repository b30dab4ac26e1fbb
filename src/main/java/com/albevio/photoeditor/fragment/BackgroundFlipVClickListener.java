/*
 * Forwards each debounced click on the flip_v view to MainDetailEditBackgroundFragment.onClick,
 * which toggles the source's X rotation after matching the id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackgroundFlipVClickListener extends DebouncingOnClickListener {
  public final MainDetailEditBackgroundFragment fragment;

  public BackgroundFlipVClickListener(MainDetailEditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
