/*
 * Assigns a group row's date label and nested list to its holder, and clears both in unbind.
 */
package com.albevio.addtextphoto.ui.puchased.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AdapterGroupPackage$GroupPackageViewHolder_ViewBinding implements Unbinder {
  public AdapterGroupPackage.GroupPackageViewHolder target;

  public AdapterGroupPackage$GroupPackageViewHolder_ViewBinding(
      AdapterGroupPackage.GroupPackageViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id fails here with the quoted field
    // name.
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rcItemPackage = Utils.castView(Utils.findRequiredView(source, R.id.rc_item_package, "field 'rcItemPackage'"), R.id.rc_item_package, "field 'rcItemPackage'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    AdapterGroupPackage.GroupPackageViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDate = null;
    target.rcItemPackage = null;
  }
}
