/*
 * Binds GroupFontView's font list to the required RecyclerView found by id in the source view, and
 * clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.albevio.photoeditor.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class GroupFontView_ViewBinding implements Unbinder {
  public GroupFontView target;

  public GroupFontView_ViewBinding(GroupFontView target, View source) {
    this.target = target;

    target.rvFont = Utils.castView(Utils.findRequiredView(source, R.id.rc_group_font, "field 'rvFont'"), R.id.rc_group_font, "field 'rvFont'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    GroupFontView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFont = null;
  }
}
