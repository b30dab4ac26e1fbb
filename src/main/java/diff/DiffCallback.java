package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Diff of two lists of photos or albums, new list first as the callers pass them. Items are the
 * same when equal; a loaded item is never changed in place, so the same item has the same content.
 */
public class DiffCallback extends DiffUtil.Callback {
    public final List<?> newList;
    public final List<?> oldList;

    public DiffCallback(List<?> newList, List<?> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
