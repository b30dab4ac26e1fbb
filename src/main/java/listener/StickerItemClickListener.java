package listener;

import android.view.View;

import com.albevio.addtextphoto.ui.store.adapter.AdapterShopSticker;

/**
 * Click on a shop sticker row (AdapterShopSticker). A row tap opens the group's detail screen. Nothing happens while the adapter has
 * no listener.
 */
public final class StickerItemClickListener implements View.OnClickListener {
    public final AdapterShopSticker.MyShopViewHolder holder;
    public final int position;

    public StickerItemClickListener(AdapterShopSticker.MyShopViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdapterShopSticker adapter = (AdapterShopSticker) holder.getBindingAdapter();
        if (adapter != null && adapter.itemClickListener != null) {
            adapter.itemClickListener.onGroupStickerClick(position, holder.sticker);
        }
    }
}
