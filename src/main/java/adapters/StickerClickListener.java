/*
 * Handles a tap on a sticker cell by passing the holder's bitmap to the editor screen's
 * addSticker. It reaches the callback through the adapter the holder is currently bound to, and
 * does nothing when that adapter, its listener or the bitmap is null.
 */
package adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.ui.edit.EditorPhotoActivity;
import com.albevio.addtextphoto.ui.edit.ExtendedStickerCallback;
import com.albevio.addtextphoto.ui.edit.adapter.StickerAdapter;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter.ViewHolder holder;

    @Override
    public void onClick(View view) {
        Sticker sticker = (Sticker) view.getTag();
        // the callback belongs to the adapter that owns this holder
        StickerAdapter adapter = (StickerAdapter) holder.getBindingAdapter();
        ExtendedStickerCallback listener = adapter != null ? adapter.listener : null;
        // The listener is cast to EditorPhotoActivity, so any other callback type throws
        // ClassCastException here.
        if (listener != null) {
            Bitmap bitmap = holder.bitmap;
            if (bitmap != null) {
                ((EditorPhotoActivity) listener).addSticker(bitmap);
            }
        }
    }

    public StickerClickListener(StickerAdapter.ViewHolder holder, int one) {
        this.holder = holder;
    }
}
