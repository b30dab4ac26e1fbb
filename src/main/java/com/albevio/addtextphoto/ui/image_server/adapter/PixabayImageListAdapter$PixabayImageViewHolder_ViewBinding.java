/*
 * Binds a PixabayImageViewHolder to the photo row layout. The constructor finds the caption text
 * and the thumbnail by their ids, casts them to TextView and AspectRatioImageView, and stores
 * them. unbind clears both references and its target, and it fails on a second call.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.customview.AspectRatioImageView;

import butterknife.internal.Utils;

public class PixabayImageListAdapter$PixabayImageViewHolder_ViewBinding implements Unbinder {
  public PixabayImageListAdapter.PixabayImageViewHolder target;

  public PixabayImageListAdapter$PixabayImageViewHolder_ViewBinding(PixabayImageListAdapter.PixabayImageViewHolder target, View source) {
    this.target = target;

    target.tvAuthor = Utils.castView(Utils.findRequiredView(source, R.id.item_unsplash_photo_text_view, "field 'tvAuthor'"), R.id.item_unsplash_photo_text_view, "field 'tvAuthor'", TextView.class);
    // The cast fails if the view at this id is not an AspectRatioImageView or a subclass of it.
    target.ivThumb = Utils.castView(Utils.findRequiredView(source, R.id.item_unsplash_photo_image_view, "field 'ivThumb'"), R.id.item_unsplash_photo_image_view, "field 'ivThumb'", AspectRatioImageView.class);
  }

  @Override
  public void unbind() {
    PixabayImageListAdapter.PixabayImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthor = null;
    target.ivThumb = null;
  }
}
