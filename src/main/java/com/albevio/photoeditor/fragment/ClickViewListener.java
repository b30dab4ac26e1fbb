/*
 * Turns a debounced click into a call to the color-word dialog's onClickView, which takes no view
 * and opens a color picker.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

public final class ClickViewListener extends butterknife.internal.DebouncingOnClickListener {
  public final MainColorWordDialogFragment fragment;

  public ClickViewListener(MainColorWordDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickView();
  }
}
