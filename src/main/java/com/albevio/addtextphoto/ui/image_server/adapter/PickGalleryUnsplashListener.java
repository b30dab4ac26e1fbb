package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes clicks on the Unsplash card that DebouncingOnClickListener lets through to onPickImg.
 */
public final class PickGalleryUnsplashListener extends DebouncingOnClickListener {
  public final BackgroundAdapter.PickGalleryViewHolder holder;

  public PickGalleryUnsplashListener(BackgroundAdapter.PickGalleryViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onPickImg(view);
  }
}
