/*
 * Fills an ItemNav's title, subtitle and icon fields with views looked up in a source view, and
 * sets them back to null on unbind.
 */
package com.albevio.addtextphoto.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ItemNav_ViewBinding implements Unbinder {
  public ItemNav target;

  public ItemNav_ViewBinding(ItemNav target, View source) {
    this.target = target;

    // Each view must exist under its id and have the given type, or binding fails.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSub = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub'"), R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public final void unbind() {
    ItemNav target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSub = null;
    target.ivIcon = null;
  }
}
