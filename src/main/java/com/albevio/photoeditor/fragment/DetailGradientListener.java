/*
 * Responds to the gradient picker in the color detail screen. Selecting a gradient stores it on
 * the fragment and on the text style, selects the angle style matching the gradient, sends it to
 * the editor, and clears any palette or solid selection. Showing and hiding the gradient section
 * swap the edit-color panel with the style selector.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.photoeditor.ColorTextType;
import com.albevio.photoeditor.fragment.adapter.AdapterGradient;

import editor.EditorController;

public final class DetailGradientListener implements AdapterGradient.GradientClickListener {
  public final MainDetailColorTextFragment fragment;

  public DetailGradientListener(MainDetailColorTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGradientSelected(GradientItem gradientItem) {
    MainDetailColorTextFragment a = this.fragment;
    a.gradientItem = gradientItem;
    // The angle is passed as its enum ordinal, so reordering that enum changes the value sent.
    a.selectGradientStyle(gradientItem.getGradientAngle().ordinal());
    EditorController.getInstance().listener.updateGradient(a.gradientItem);
    a.textStyle.gradient = gradientItem;
    a.textStyle.colorType = ColorTextType.TYPE_GRADIENT;
    a.mViewEditColor.setVisibility(View.INVISIBLE);
    a.mViewSelectorStyleColor.setVisibility(View.VISIBLE);

    if (a.paletteColorView != null) {
      a.paletteColorView.clearSelection();
    }
    if (a.solidColorView != null) {
      a.solidColorView.setColorPosition(-1);
      // A filter of -1 is the color int 0xFFFFFFFF, opaque white, which resets the solid icon's
      // tint.
      a.ivColorSolid.setColorFilter(-1);
    }
  }

  @Override
  public void onGradientSectionShown() {
      MainDetailColorTextFragment a = this.fragment;
      a.mViewEditColor.setVisibility(View.INVISIBLE);
      a.mViewSelectorStyleColor.setVisibility(View.VISIBLE);
  }

  @Override
  public void onGradientSectionHidden() {
      MainDetailColorTextFragment a = this.fragment;

      // Panels are swapped back only if the edit panel is currently hidden, so a hide without a
      // prior show leaves visibility untouched.
      if (a.mViewEditColor.getVisibility() == View.INVISIBLE) {
        a.mViewEditColor.setVisibility(View.VISIBLE);
        a.mViewSelectorStyleColor.setVisibility(View.INVISIBLE);
        a.gradientColorView.setVisible(View.VISIBLE);
      }
  }
}
