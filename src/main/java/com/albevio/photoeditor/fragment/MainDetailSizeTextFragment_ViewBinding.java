/*
 * Binds the size panel's seekbar and its apply and cancel images to the fragment's fields, failing
 * at bind time when an id is missing or the view type differs. unbind nulls the three fields, then
 * defers to the base class; a second call throws because target is already cleared.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.ImageView;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.widget.SeekbarView;

import butterknife.internal.Utils;

public class MainDetailSizeTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
  public MainDetailSizeTextFragment target;

  public MainDetailSizeTextFragment_ViewBinding(MainDetailSizeTextFragment target, View source) {
    super(target, source);

    this.target = target;

    target.seekbarView = Utils.castView(Utils.findRequiredView(source, R.id.seekbar, "field 'seekbarView'"), R.id.seekbar, "field 'seekbarView'", SeekbarView.class);
    target.btnApply = Utils.castView(Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply'"), R.id.btn_apply, "field 'btnApply'", ImageView.class);
    target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
  }

  @Override
  public final void unbind() {
    MainDetailSizeTextFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;


    target.seekbarView = null;
    target.btnApply = null;
    target.btnCancel = null;

    super.unbind();
  }
}
