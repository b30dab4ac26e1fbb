/*
 * Forwards a font tap from a group's inner font grid to the itemClickListener of the
 * AdapterShopFont that owns the holder.
 */
package com.albevio.addtextphoto.ui.store.adapter;

import callback.ItemClickCallbacks;

import com.albevio.addtextphoto.data.db.entity.FontItem;

public final class FontClickRelay extends ItemClickCallbacks {
    public final AdapterShopFont.MyShopViewHolder holder;

    @Override
    public void onItemClick(FontItem fontItem, int position) {
        // The listener is read at tap time, and a null listener drops the tap.
        if (this.holder.getAdapter().itemClickListener != null) {
            this.holder.getAdapter().itemClickListener.onItemClick(fontItem, position);
        }
    }

    public FontClickRelay(AdapterShopFont.MyShopViewHolder myShopViewHolder) {
        this.holder = myShopViewHolder;
    }
}
