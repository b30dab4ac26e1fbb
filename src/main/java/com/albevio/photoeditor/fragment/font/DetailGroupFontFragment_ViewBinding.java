/*
 * Butter Knife binding for DetailGroupFontFragment: the constructor stores the RecyclerView with
 * id rl_font_item in the fragment's rlFontManager, and unbind clears that field so the fragment
 * keeps no stale view.
 */
package com.albevio.photoeditor.fragment.font;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class DetailGroupFontFragment_ViewBinding implements Unbinder {
  public DetailGroupFontFragment target;

  public DetailGroupFontFragment_ViewBinding(DetailGroupFontFragment target, View source) {
    this.target = target;

    target.rlFontManager = Utils.castView(Utils.findRequiredView(source, R.id.rl_font_item, "field 'rlFontManager'"), R.id.rl_font_item, "field 'rlFontManager'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    DetailGroupFontFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFontManager = null;
  }
}
