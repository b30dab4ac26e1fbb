package app.data.dao;

import com.albevio.addtextphoto.data.db.entity.GroupSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * getAllStickers gives a one-off list; getAllStickersLiveData returns a LiveData instead.
 */
public interface GroupStickerDao {

    androidx.lifecycle.LiveData<List<GroupSticker>> getAllStickersLiveData();

    ArrayList getStickersByFlag(boolean flag);

    List<Long> insertGroupStickers(List<GroupSticker> list);

    ArrayList getAllStickers();

    GroupSticker getStickerById(int id);

    int updateSticker(GroupSticker groupSticker);

    /** One row through insertGroupStickers; returns its row id. */
    default long insert(GroupSticker groupSticker) {
        return insertGroupStickers(java.util.Collections.singletonList(groupSticker)).get(0);
    }
}
