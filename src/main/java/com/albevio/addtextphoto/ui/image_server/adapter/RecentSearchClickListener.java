/*
 * Relays a click on a recent-search row to the adapter's itemClickListener, looked up on each
 * click so late assignment works; when that listener is null the click does nothing.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;

public final class RecentSearchClickListener implements View.OnClickListener {

    public final RecentSearchAdapter.RecentSearchViewHolder viewHolder;

    public RecentSearchClickListener(RecentSearchAdapter.RecentSearchViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.viewHolder.adapter.itemClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }

    }
}
