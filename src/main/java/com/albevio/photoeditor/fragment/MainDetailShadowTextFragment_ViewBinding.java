/*
 * Looks up the shadow panel's colour slider and seekbar and assigns them to the fragment, throwing
 * if either id is missing or has the wrong type. unbind clears both, then lets the base class
 * release its own bindings; a second call throws.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import com.github.naz013.colorslider.ColorSlider;
import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.widget.SeekbarView;

import butterknife.internal.Utils;

public class MainDetailShadowTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
  public MainDetailShadowTextFragment target;

  public MainDetailShadowTextFragment_ViewBinding(MainDetailShadowTextFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.colorSlider = Utils.castView(Utils.findRequiredView(source, R.id.color_shadow_slider, "field 'colorSlider'"), R.id.color_shadow_slider, "field 'colorSlider'", ColorSlider.class);
    target.seekbarView = Utils.castView(Utils.findRequiredView(source, R.id.seekbar_shadow, "field 'seekbarView'"), R.id.seekbar_shadow, "field 'seekbarView'", SeekbarView.class);
  }

  @Override
  public final void unbind() {
    MainDetailShadowTextFragment target = this.target;
    // target doubles as the flag that marks bindings as already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;


    target.colorSlider = null;
    target.seekbarView = null;

    super.unbind();
  }
}
