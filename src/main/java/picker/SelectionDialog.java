package picker;

import com.albevio.addtextphoto.data.db.entity.FontItem;

/** Told which font was chosen in a single-choice font list (ListSelectionCallback). */
public interface SelectionDialog {
    void onSelectedItem(FontItem item, int index);
}
