/*
 * Applies a color picked in a color-picker dialog to the selected word range of the word-coloring
 * dialog. It refreshes the selection, adds a foreground color span over that range, pushes the
 * rebuilt text to the shared editor listener, and stores the styled text on the current item. Only
 * picks made by the user change the text.
 */
package com.albevio.photoeditor.fragment;

import android.text.style.ForegroundColorSpan;

import com.albevio.photoeditor.ColorTextType;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import editor.EditorController;

public final class ColorWordSelectionListener implements ColorEnvelopeListener {
  public final MainColorWordDialogFragment fragment;

  public ColorWordSelectionListener(MainColorWordDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onColorSelected(ColorEnvelope data, boolean fromUser) {
      MainColorWordDialogFragment f = this.fragment;

    // Runs before the fromUser check, so the selection is refreshed even when no color is applied.
    f.updateSelection();
    if (fromUser) {
      ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(data.getColor());
      // The span covers selectionStart to selectionEnd as they were just refreshed by
      // updateSelection above.
      f.colorWords.addSpan(f.selectionStart,f.selectionEnd,foregroundColorSpan);
      EditorController.getInstance().listener.updateText(f.colorWords.buildText(f.text));
      f.currentItem.styledText = f.colorWords;
      f.tvSelection.setText(f.currentItem.styledText.buildText(f.text));
      f.currentItem.colorType = ColorTextType.TYPE_COLOR_WORD;
    }
  }
}
