/*
 * Fills a sticker row holder's fields from its row view. Six required views are found by id and
 * cast to their types, and a placeholder drawable is loaded from the row's context. unbind then
 * clears the view fields once and throws if called again.
 */
package com.albevio.addtextphoto.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class StickerMainAdapter$StickerInMainViewHolder_ViewBinding implements Unbinder {
  public StickerMainAdapter.StickerInMainViewHolder target;

  public StickerMainAdapter$StickerInMainViewHolder_ViewBinding(StickerMainAdapter.StickerInMainViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so the
    // layout and the holder's fields must stay in step.
    target.ivPreview = Utils.castView(Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'"), R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_sticker, "field 'tvNumber'"), R.id.tv_number_sticker, "field 'tvNumber'", TextView.class);
    target.cvFree = Utils.castView(Utils.findRequiredView(source, R.id.cv_free, "field 'cvFree'"), R.id.cv_free, "field 'cvFree'", CardView.class);
    target.ivDone = Utils.castView(Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone'"), R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.ivPro = Utils.castView(Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro'"), R.id.iv_pro, "field 'ivPro'", ImageView.class);

    Context context = source.getContext();
    // ContextCompat.getDrawable picks the right call for the running platform version. The result
    // is shared by every image load in this row.
    target.placeHolder = ContextCompat.getDrawable(context, R.drawable.ic_place_holder);
  }

  @Override
  public final void unbind() {
    StickerMainAdapter.StickerInMainViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // placeHolder is not a view and is left set.
    target.ivPreview = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.cvFree = null;
    target.ivDone = null;
    target.ivPro = null;
  }
}
