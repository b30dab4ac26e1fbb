package com.albevio.addtextphoto.ui.puchased.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import bind.ViewFinder;

/**
 * Looks up tvDate and rcItemPackage in the row. A missing or wrong-typed view fails when this is
 * constructed.
 */
public class AdapterGroupPackage$GroupPackageViewHolder_ViewBinding implements Unbinder {
  public AdapterGroupPackage.GroupPackageViewHolder target;

  public AdapterGroupPackage$GroupPackageViewHolder_ViewBinding(
      AdapterGroupPackage.GroupPackageViewHolder target, View source) {
    this.target = target;

    target.tvDate = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvDate'", R.id.tv_date), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rcItemPackage = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'rcItemPackage'", R.id.rc_item_package), R.id.rc_item_package, "field 'rcItemPackage'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    AdapterGroupPackage.GroupPackageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tvDate = null;
    target.rcItemPackage = null;
  }
}
