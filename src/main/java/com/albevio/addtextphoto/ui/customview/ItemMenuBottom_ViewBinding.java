/*
 * Connects an ItemMenuBottom's icon and label fields to views found in a source view, and clears
 * them again on unbind.
 */
package com.albevio.addtextphoto.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ItemMenuBottom_ViewBinding implements Unbinder {
  public ItemMenuBottom target;

  public ItemMenuBottom_ViewBinding(ItemMenuBottom target, View source) {
    this.target = target;

    // Each lookup requires a view to exist under that id and to be of the given type.
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvIcon = Utils.castView(Utils.findRequiredView(source, R.id.tv_menu, "field 'tvIcon'"), R.id.tv_menu, "field 'tvIcon'", TextView.class);
  }

  @Override
  public final void unbind() {
    ItemMenuBottom target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvIcon = null;
  }
}
