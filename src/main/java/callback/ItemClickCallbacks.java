package callback;

import android.view.View;

import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

/**
 * Clicks in the shop lists (also named adapter.ItemClickCallbacks): a font of a font group, the
 * download or watch-ads control of a sticker group (the view carries the group as its tag), a
 * sticker group row. A handler overrides the clicks of its list.
 */
public abstract class ItemClickCallbacks {
    public void onItemClick(FontItem fontItem, int position) {
    }

    public void onGroupItemClick(int position, View view) {
    }

    public void onGroupStickerClick(int position, GroupSticker groupSticker) {
    }
}
