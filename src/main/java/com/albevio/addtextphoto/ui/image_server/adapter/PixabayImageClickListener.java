/*
 * Relays a click on a Pixabay image row to the adapter's clickListener, looked up on each click so
 * it can be assigned after the holder exists; a null listener ignores the click.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;

public final class PixabayImageClickListener implements View.OnClickListener {

    public final PixabayImageListAdapter.PixabayImageViewHolder viewHolder;

    public PixabayImageClickListener(PixabayImageListAdapter.PixabayImageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.viewHolder.adapter.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }

    }
}
