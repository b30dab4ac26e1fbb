/*
 * Reacts to the alpha seek bar in the border detail screen by setting the item layout's alpha,
 * showing it as a percent, and recording the raw value in the border style; the editor is told
 * only about user drags.
 */
package com.albevio.photoeditor.fragment;

import android.widget.SeekBar;

import editor.EditorController;

public final class DetailBorderAlphaListener implements SeekBar.OnSeekBarChangeListener {
  public final MainDetailBorderTextFragment fragment;

  public DetailBorderAlphaListener(MainDetailBorderTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
      MainDetailBorderTextFragment f = this.fragment;

      f.currentItem.layout.setAlpha(i);
      // Scales progress against 255 with integer division, e.g. 128 gives 12800 / 255 = 50.
      int percent = i * 100 / 255;
      f.tvValuesAlphas.setText(String.valueOf(percent));
      f.borderStyle.size = i;
      if (b) {
        EditorController.getInstance().listener.updateBorder(f.currentItem);
      }
  }
}
