/*
 * Forwards a click on a background row to the owning adapter's pickGalleryListener, read at click
 * time so setting it later still works; with no listener the click is dropped.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;

public final class BackgroundItemClickListener implements View.OnClickListener {

    public final BackgroundAdapter.ItemBackgroundViewHolder viewHolder;

    public BackgroundItemClickListener(BackgroundAdapter.ItemBackgroundViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        android.view.View.OnClickListener onClickListener = this.viewHolder.adapter.pickGalleryListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }

    }
}
