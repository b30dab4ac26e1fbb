/*
 * Binds the image and title views of one font tile to the holder's fields and clears them on
 * unbind.
 */
package com.albevio.addtextphoto.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AdapterShopItemBuy$ViewHolder_ViewBinding implements Unbinder {
  public AdapterShopItemBuy.ViewHolder target;

  public AdapterShopItemBuy$ViewHolder_ViewBinding(AdapterShopItemBuy.ViewHolder target, View source) {
    this.target = target;

    // Unlike the required lookups in the other row bindings, findViewById gives null when the id
    // is absent from the inflated layout. That is why the holder's bind code checks both fields
    // for null.
    target.ivItem = Utils.castView(source.findViewById(R.id.iv_item), R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivName = Utils.castView(source.findViewById(R.id.ivName), R.id.ivName, "field 'ivName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterShopItemBuy.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.ivName = null;
  }
}
