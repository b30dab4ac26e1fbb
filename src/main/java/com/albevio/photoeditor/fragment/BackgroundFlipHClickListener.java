/*
 * Forwards each debounced click on the flip_h view to MainDetailEditBackgroundFragment.onClick,
 * which toggles the source's Y rotation after matching the id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackgroundFlipHClickListener extends DebouncingOnClickListener {
  public final MainDetailEditBackgroundFragment fragment;

  public BackgroundFlipHClickListener(MainDetailEditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
