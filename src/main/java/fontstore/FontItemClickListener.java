package fontstore;

import com.albevio.addtextphoto.data.db.entity.FontItem;

/** A tap on a font of a store group page. */
public interface FontItemClickListener {
    void onItemClick(FontItem item, int position);
}
