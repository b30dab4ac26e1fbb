/*
 * Click handler for a sticker cell. It reads the Sticker from the clicked view's tag and passes
 * it, along with the row position and the holder's bitmap, to the adapter's StickerCallback. The
 * click is dropped when no callback is set or the bitmap is still null.
 */
package app.ui.photoeditor;

import android.graphics.Bitmap;
import android.view.View;

import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.ui.edit.StickerCallback;
import com.albevio.photoeditor.fragment.adapter.AdapterStickerItem;

public final class StickerItemClickListener implements View.OnClickListener {
    public final AdapterStickerItem.StickerItemViewHolder holder;
    public final int position;

    public StickerItemClickListener(AdapterStickerItem.StickerItemViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = AdapterStickerItem.StickerItemViewHolder.defaultPosition;
        AdapterStickerItem.StickerItemViewHolder holder = this.holder;
        // The tag must hold a Sticker or be null; a null tag passes a null sticker on to the
        // callback.
        Sticker sticker = (Sticker) it.getTag();
        StickerCallback stickerCallback = holder.adapter.editCallback;
        if (stickerCallback != null) {
            Bitmap bitmap = holder.bitmap;
            if (bitmap != null) {
                stickerCallback.onStickerAction(this.position, sticker, bitmap);
            }
        }
    }
}
