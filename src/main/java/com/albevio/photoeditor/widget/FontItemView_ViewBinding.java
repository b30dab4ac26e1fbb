/*
 * Binds FontItemView's close icon and font list to views looked up by id in the source view. It
 * throws if either view is missing or has the wrong type, and nulls both fields on unbind.
 */
package com.albevio.photoeditor.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class FontItemView_ViewBinding implements Unbinder {
  public FontItemView target;

  public FontItemView_ViewBinding(FontItemView target, View source) {
    this.target = target;

    target.ivCloseGroup = Utils.castView(Utils.findRequiredView(source, R.id.close_group, "field 'ivCloseGroup'"), R.id.close_group, "field 'ivCloseGroup'", ImageView.class);
    target.rcItemFontChild = Utils.castView(Utils.findRequiredView(source, R.id.rc_font_item, "field 'rcItemFontChild'"), R.id.rc_font_item, "field 'rcItemFontChild'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    FontItemView target = this.target;
    // Guards against a second unbind: target is cleared just after, so a repeat call throws
    // instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseGroup = null;
    target.rcItemFontChild = null;
  }
}
