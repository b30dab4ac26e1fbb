/*
 * Links an AdapterFontManager.FontManagerViewHolder to its card, thumbnail and check-mark views
 * and to two resolved colors. The constructor finds each required view by id in the source, casts
 * it and stores it on the holder, then resolves the colors through the source's context. unbind
 * clears the three view fields once and throws on any later call.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

public class AdapterFontManager$FontManagerViewHolder_ViewBinding implements Unbinder {
  public AdapterFontManager.FontManagerViewHolder target;

  public AdapterFontManager$FontManagerViewHolder_ViewBinding(
      AdapterFontManager.FontManagerViewHolder target, View source) {
    this.target = target;

    target.cvBg = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cv_bg, "field 'cvBg'"), R.id.cv_bg, "field 'cvBg'", CardView.class);
    target.ivThumb = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'"), R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.ivDone = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone'"), R.id.iv_done, "field 'ivDone'", ImageView.class);
    Context context = source.getContext();
    // Stored as resolved color ints, not resource ids. unbind leaves them in place.
    target.colorUnselected = androidx.core.content.ContextCompat.getColor(context, R.color.item_font_unselected);
    target.colorSelected = androidx.core.content.ContextCompat.getColor(context, R.color.item_font_selected);
  }

  @Override
  public final void unbind() {
    AdapterFontManager.FontManagerViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail instead
    // of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvBg = null;
    target.ivThumb = null;
    target.ivDone = null;
  }
}
