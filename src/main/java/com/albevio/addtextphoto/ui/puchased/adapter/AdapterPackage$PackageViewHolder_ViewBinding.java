/*
 * Finds the six views of a package row (remove icon, preview image, title, size, detail icon and
 * preview text) and assigns them to the holder. unbind sets them all to null.
 */
package com.albevio.addtextphoto.ui.puchased.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AdapterPackage$PackageViewHolder_ViewBinding implements Unbinder {
  public AdapterPackage.PackageViewHolder target;

  public AdapterPackage$PackageViewHolder_ViewBinding(AdapterPackage.PackageViewHolder target,
      View source) {
    this.target = target;

    // Each view is required, so a layout lacking any of these ids fails during binding with the
    // quoted field name.
    target.ivRemovePack = Utils.castView(Utils.findRequiredView(source, R.id.iv_remove_pack, "field 'ivRemovePack'"), R.id.iv_remove_pack, "field 'ivRemovePack'", ImageView.class);
    target.ivFirstImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_first_image, "field 'ivFirstImage'"), R.id.iv_first_image, "field 'ivFirstImage'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCapacity = Utils.castView(Utils.findRequiredView(source, R.id.tv_capacity, "field 'tvCapacity'"), R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.ivDetail = Utils.castView(Utils.findRequiredView(source, R.id.iv_detail, "field 'ivDetail'"), R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.ivFirstText = Utils.castView(Utils.findRequiredView(source, R.id.ivFirstText, "field 'ivFirstText'"), R.id.ivFirstText, "field 'ivFirstText'", TextView.class);
  }

  @Override
  public final void unbind() {
    AdapterPackage.PackageViewHolder target = this.target;
    // Unbinding twice throws because the first call clears target. After that, the holder's view
    // fields are null and must not be used.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivRemovePack = null;
    target.ivFirstImage = null;
    target.tvTitle = null;
    target.tvCapacity = null;
    target.ivDetail = null;
    target.ivFirstText = null;
  }
}
