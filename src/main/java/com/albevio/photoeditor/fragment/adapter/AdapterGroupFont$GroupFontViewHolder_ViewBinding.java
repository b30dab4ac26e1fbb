package com.albevio.photoeditor.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

/**
 * Fills the group holder's views and colours from the row view once, at holder creation.
 */
public class AdapterGroupFont$GroupFontViewHolder_ViewBinding implements Unbinder {
  public AdapterGroupFont.GroupFontViewHolder target;

  public AdapterGroupFont$GroupFontViewHolder_ViewBinding(
      AdapterGroupFont.GroupFontViewHolder target, View source) {
    this.target = target;

    target.ivFont = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(source, "field 'ivFont'", R.id.iv_font),
        R.id.iv_font, "field 'ivFont'", ImageView.class);
    target.tvNameFont = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(source, "field 'tvNameFont'", R.id.tv_name_font), R.id.tv_name_font, "field 'tvNameFont'", TextView.class);
    target.ivPro = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(source, "field 'ivPro'", R.id.iv_pro), R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvThumb = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(source, "field 'tvThumb'", R.id.tv_text_thumb), R.id.tv_text_thumb, "field 'tvThumb'", TextView.class);
    target.cvRoot = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(source, "field 'cvRoot'", R.id.root_text), R.id.root_text, "field 'cvRoot'", CardView.class);
    // Colours are resolved from the row's context.
    Context context = source.getContext();
    target.colorNornal = compat.ColorCompat.getColor(context, R.color.bg_font_item);
    target.colorSelected = compat.ColorCompat.getColor(context, R.color.bg_font_item_selected);
    target.colorNameNormal = compat.ColorCompat.getColor(context, R.color.orange_x);
    target.colorWhite = compat.ColorCompat.getColor(context, R.color.white);
    target.colorBlack = compat.ColorCompat.getColor(context, R.color.black);
  }

  @Override
  public final void unbind() {
    AdapterGroupFont.GroupFontViewHolder target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is caught above.
    this.target = null;

    // Only view references are released. The colour ints are left in place.
    target.ivFont = null;
    target.tvNameFont = null;
    target.ivPro = null;
    target.tvThumb = null;
    target.cvRoot = null;
  }
}
