/*
 * Connects an AdapterFontItem.FontChildViewHolder to the views inside its item layout and to five
 * resolved colors, and can later cut that link. The constructor finds each required child of the
 * source view by id, casts it to the field's type and stores it on the holder, then reads the
 * colors through the source view's context. unbind clears only the view fields and can succeed
 * once per instance.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

public class AdapterFontItem$FontChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null.
   */
  public AdapterFontItem.FontChildViewHolder target;

  public AdapterFontItem$FontChildViewHolder_ViewBinding(
      AdapterFontItem.FontChildViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not in the source hierarchy, and castView throws when
    // the found view is not an ImageView. The quoted field name appears in those error messages.
    target.ivFont = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_font, "field 'ivFont'"),
        R.id.iv_font, "field 'ivFont'", ImageView.class);
    target.tvNameFont = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_name_font, "field 'tvNameFont'"), R.id.tv_name_font, "field 'tvNameFont'", TextView.class);
    target.ivPro = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro'"), R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvThumb = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_text_thumb, "field 'tvThumb'"), R.id.tv_text_thumb, "field 'tvThumb'", TextView.class);
    target.cvRoot = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.root_text, "field 'cvRoot'"), R.id.root_text, "field 'cvRoot'", CardView.class);
    // The colors are resolved against the item view's context, so they follow that context's
    // resources and theme. They are stored as ARGB ints, not resource ids.
    Context context = source.getContext();
    target.colorNornal = androidx.core.content.ContextCompat.getColor(context, R.color.bg_font_item);
    target.colorSelected = androidx.core.content.ContextCompat.getColor(context, R.color.bg_font_item_selected);
    target.colorNameNormal = androidx.core.content.ContextCompat.getColor(context, R.color.orange_x);
    target.colorWhite = androidx.core.content.ContextCompat.getColor(context, R.color.white);
    target.colorBlack = androidx.core.content.ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public final void unbind() {
    AdapterFontItem.FontChildViewHolder target = this.target;
    // A second call finds target already null and throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFont = null;
    target.tvNameFont = null;
    target.ivPro = null;
    target.tvThumb = null;
    // The color fields are left as they are; they are primitive ints and hold no view references.
    target.cvRoot = null;
  }
}
