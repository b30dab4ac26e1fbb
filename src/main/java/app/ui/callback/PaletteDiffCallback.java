package app.ui.callback;

import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import java.util.List;

/**
 * Compares two palette lists by item id; the list sizes treat a null list as size zero.
 */
public final class PaletteDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    public final List<PaletteItem> oldItems;
    public final List<PaletteItem> newItems;

    public PaletteDiffCallback(List<PaletteItem> oldItems, List<PaletteItem> newItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    public void c() {

    }

    @Override
    public int getOldListSize() {
        return oldItems != null ? oldItems.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newItems != null ? newItems.size() : 0;
    }

    /**
     * Indexes both lists directly. Items are the same when their ids are equal; their contents when
     * their colours are too, so a palette stored again under its id is drawn again.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final PaletteItem oldItem = oldItems.get(oldItemPosition);
        final PaletteItem newItem = newItems.get(newItemPosition);
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final PaletteItem oldItem = oldItems.get(oldItemPosition);
        final PaletteItem newItem = newItems.get(newItemPosition);
        return java.util.Objects.equals(oldItem.getColors(), newItem.getColors());
    }

}
