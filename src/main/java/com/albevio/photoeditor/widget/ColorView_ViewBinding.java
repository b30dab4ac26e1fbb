/*
 * Wires a ColorView's slider and image fields to the views found by id in the inflated source
 * view, and clears them again on unbind.
 */
package com.albevio.photoeditor.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.github.naz013.colorslider.ColorSlider;
import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ColorView_ViewBinding implements Unbinder {
  public ColorView target;

  public ColorView_ViewBinding(ColorView target, View source) {
    this.target = target;

    // findRequiredView and castView throw if the id is absent or the view has another type.
    target.colorSlider = Utils.castView(Utils.findRequiredView(source, R.id.color_slider, "field 'colorSlider'"), R.id.color_slider, "field 'colorSlider'", ColorSlider.class);
    target.ivAvantageColor = Utils.castView(Utils.findRequiredView(source, R.id.iv_advantage_color, "field 'ivAvantageColor'"), R.id.iv_advantage_color, "field 'ivAvantageColor'", ImageView.class);
  }

  @Override
  public final void unbind() {
    ColorView target = this.target;
    // target is nulled right below, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorSlider = null;
    target.ivAvantageColor = null;
  }
}
