/*
 * Connects an Unsplash photo holder to its row views: the constructor finds the thumbnail and
 * author views by id and stores them in the holder, and unbind clears them again.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.customview.AspectRatioImageView;

import butterknife.internal.Utils;

public class UnsplashImageAdapter$UnsplashImageViewHolder_ViewBinding implements Unbinder {
    public UnsplashImageAdapter.UnsplashImageViewHolder holder;

    public UnsplashImageAdapter$UnsplashImageViewHolder_ViewBinding(UnsplashImageAdapter.UnsplashImageViewHolder holder, View view) {
        this.holder = holder;
        // findRequiredView fails if the layout lacks this id, and castView fails if the view there
        // is not an AspectRatioImageView, so layout and field type must agree.
        holder.ivThumb = Utils.castView(Utils.findRequiredView(view, R.id.item_unsplash_photo_image_view, "field 'ivThumb'"), R.id.item_unsplash_photo_image_view, "field 'ivThumb'", AspectRatioImageView.class);
        holder.tvAuthor = Utils.castView(Utils.findRequiredView(view, R.id.item_unsplash_photo_text_view, "field 'tvAuthor'"), R.id.item_unsplash_photo_text_view, "field 'tvAuthor'", TextView.class);
    }

    @Override
    public final void unbind() {
        UnsplashImageAdapter.UnsplashImageViewHolder holder = this.holder;
        // unbind works once; a second call finds holder already null and throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.ivThumb = null;
        holder.tvAuthor = null;
    }
}
