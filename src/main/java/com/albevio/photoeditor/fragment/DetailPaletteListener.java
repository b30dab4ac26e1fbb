/*
 * Drives palette selection in the color detail screen. Picking a palette stores it as the
 * fragment's selected palette and as the text style's stroke palette, sends it to the editor, and
 * clears the gradient and solid selections. Opening and closing the custom palette panel swaps it
 * with the style selector, and closing re-sends the currently selected palette after clearing the
 * fragment's selection.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.photoeditor.ColorTextType;
import com.albevio.photoeditor.widget.PaletteColorView;

import editor.EditorController;

public final class DetailPaletteListener implements PaletteColorView.PaletteSelectionListener {
  public final MainDetailColorTextFragment fragment;

  public DetailPaletteListener(MainDetailColorTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCustomPaletteOpened() {
      MainDetailColorTextFragment a = this.fragment;

      a.mViewCustomPalette.setVisibility(View.VISIBLE);
      a.mViewSelectorStyleColor.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onCustomPaletteClosed() {
      MainDetailColorTextFragment a =this.fragment;
      a.clearSelection();
      EditorController.getInstance().listener.updatePalette(a.selectedPalette);
      a.mViewCustomPalette.setVisibility(View.INVISIBLE);
      a.mViewSelectorStyleColor.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPaletteSelected(PaletteItem paletteItem) {
      MainDetailColorTextFragment a = this.fragment;

      a.selectedPalette = paletteItem;
      EditorController.getInstance().listener.updatePalette(a.selectedPalette);
      a.textStyle.strokePalette = paletteItem;
      a.textStyle.colorType = ColorTextType.TYPE_PALETTE;
      a.mViewCustomPalette.setVisibility(View.INVISIBLE);
      a.mViewSelectorStyleColor.setVisibility(View.VISIBLE);
      // A non-empty paletteColorSelected is dropped and the selection cleared; a null or empty one
      // is left as it is and clearSelection is not called.
      if (a.paletteColorSelected != null && a.paletteColorSelected.size() > 0) {
        a.paletteColorSelected = null;
        a.clearSelection();
      }
      if (a.gradientColorView != null) {
        a.gradientColorView.clearSelection();
      }
      if (a.solidColorView != null) {
        a.solidColorView.setColorPosition(-1);
        a.ivColorSolid.setColorFilter(-1);
      }
  }
}
