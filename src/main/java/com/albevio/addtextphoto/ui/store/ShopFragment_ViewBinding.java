/*
 * Binds the fragment's rv_parent view to its rvParent field on construction and clears that field
 * on unbind. Because target is nulled by the first unbind, a second call throws
 * IllegalStateException.
 */
package com.albevio.addtextphoto.ui.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ShopFragment_ViewBinding implements Unbinder {
  public ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.rvParent = Utils.castView(Utils.findRequiredView(source, R.id.rv_parent, "field 'rvParent'"), R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParent = null;
  }
}
