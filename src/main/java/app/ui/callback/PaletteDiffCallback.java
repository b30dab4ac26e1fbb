package app.ui.callback;

import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import java.util.List;

/**
 * Compares two palette lists by item id; e and d treat a null list as size zero.
 */
public final class PaletteDiffCallback extends androidx.recyclerview.widget.o_2.b_2 {

    public final List<PaletteItem> oldItems;
    public final List<PaletteItem> newItems;

    public PaletteDiffCallback(List<PaletteItem> oldItems, List<PaletteItem> newItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public void c() {

    }

    @Override
    public int e() {
        return oldItems != null ? oldItems.size() : 0;
    }

    @Override
    public int d() {
        return newItems != null ? newItems.size() : 0;
    }

    /**
     * Indexes both lists directly. This method and b both return true only when the two ids are
     * equal.
     */
    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        final PaletteItem oldStickerItem = oldItems.get(oldItemPosition);
        final PaletteItem newStickerItems = newItems.get(newItemPosition);
        return oldStickerItem.getId() == newStickerItems.getId();
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        final PaletteItem oldStickerItem = oldItems.get(oldItemPosition);
        final PaletteItem newStickerItems = newItems.get(newItemPosition);
        return oldStickerItem.getId() == newStickerItems.getId();
    }

}
