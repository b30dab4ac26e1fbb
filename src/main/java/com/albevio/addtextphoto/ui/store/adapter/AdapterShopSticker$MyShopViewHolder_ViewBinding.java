/*
 * Binds the seven views of a sticker pack row to the holder's fields and clears all of them on
 * unbind. Every lookup is required and type-checked, so construction fails with an exception
 * naming the field if the row layout lacks one of these ids or holds a different widget type under
 * it.
 */
package com.albevio.addtextphoto.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AdapterShopSticker$MyShopViewHolder_ViewBinding implements Unbinder {
  public AdapterShopSticker.MyShopViewHolder target;

  public AdapterShopSticker$MyShopViewHolder_ViewBinding(AdapterShopSticker.MyShopViewHolder target, View source) {
    this.target = target;

    target.ivFree = Utils.castView(Utils.findRequiredView(source, R.id.iv_free, "field 'ivFree'"), R.id.iv_free, "field 'ivFree'", ImageView.class);
    target.btnDownload = Utils.castView(Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload'"), R.id.btn_download, "field 'btnDownload'", ImageView.class);
    target.btnDone = Utils.castView(Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone'"), R.id.btn_done, "field 'btnDone'", ImageView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivThumb = Utils.castView(Utils.findRequiredView(source, R.id.ivThumb, "field 'ivThumb'"), R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.ivPro = Utils.castView(Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro'"), R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvWatchAd = Utils.castView(Utils.findRequiredView(source, R.id.tvWatchAd, "field 'tvWatchAd'"), R.id.tvWatchAd, "field 'tvWatchAd'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterShopSticker.MyShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind call throws IllegalStateException
    // instead of clearing again.
    this.target = null;

    // After this the holder's view fields are null, and binding the holder again would throw on
    // its first view access, since onBindView does not check them.
    target.ivFree = null;
    target.btnDownload = null;
    target.btnDone = null;
    target.tvName = null;
    target.ivThumb = null;
    target.ivPro = null;
    target.tvWatchAd = null;
  }
}
