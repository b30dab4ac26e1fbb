/*
 * Connects an AdapterGroupFont.GroupFontViewHolder to the five views of its item layout and
 * resolves five colors onto it. Each required view is located by id in the source, checked against
 * the field's type and assigned. The colors are then read through the source's context. unbind
 * drops the view references a single time; calling it again throws.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

public class AdapterGroupFont$GroupFontViewHolder_ViewBinding implements Unbinder {
  public AdapterGroupFont.GroupFontViewHolder target;

  public AdapterGroupFont$GroupFontViewHolder_ViewBinding(
      AdapterGroupFont.GroupFontViewHolder target, View source) {
    this.target = target;

    // Throws if iv_font is missing from the source or is not an ImageView. The field name in
    // quotes is used only in the error text.
    target.ivFont = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_font, "field 'ivFont'"),
        R.id.iv_font, "field 'ivFont'", ImageView.class);
    target.tvNameFont = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_name_font, "field 'tvNameFont'"), R.id.tv_name_font, "field 'tvNameFont'", TextView.class);
    target.ivPro = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro'"), R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvThumb = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_text_thumb, "field 'tvThumb'"), R.id.tv_text_thumb, "field 'tvThumb'", TextView.class);
    target.cvRoot = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.root_text, "field 'cvRoot'"), R.id.root_text, "field 'cvRoot'", CardView.class);
    // The colors follow the resources and theme of the item view's context and are kept as final
    // ARGB values.
    Context context = source.getContext();
    target.colorNornal = androidx.core.content.ContextCompat.getColor(context, R.color.bg_font_item);
    target.colorSelected = androidx.core.content.ContextCompat.getColor(context, R.color.bg_font_item_selected);
    target.colorNameNormal = androidx.core.content.ContextCompat.getColor(context, R.color.orange_x);
    target.colorWhite = androidx.core.content.ContextCompat.getColor(context, R.color.white);
    target.colorBlack = androidx.core.content.ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public final void unbind() {
    AdapterGroupFont.GroupFontViewHolder target = this.target;
    // The null check makes unbind one-shot, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFont = null;
    target.tvNameFont = null;
    target.ivPro = null;
    target.tvThumb = null;
    // The int color fields are not reset; they hold no references to views.
    target.cvRoot = null;
  }
}
