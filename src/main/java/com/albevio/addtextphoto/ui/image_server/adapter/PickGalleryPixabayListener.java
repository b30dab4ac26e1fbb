package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Routes clicks on the Pixabay card that DebouncedClickListener lets through to onPickImg.
 */
public final class PickGalleryPixabayListener extends DebouncedClickListener {
  public final BackgroundAdapter.PickGalleryViewHolder holder;

  public PickGalleryPixabayListener(BackgroundAdapter.PickGalleryViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onDebouncedClick(View view) {
    holder.onPickImg(view);
  }
}
