package app.data.dao;

import androidx.lifecycle.LiveData;

import com.albevio.addtextphoto.data.db.entity.GroupFont;

import java.util.ArrayList;
import java.util.List;

/**
 * GroupFont rows, keyed by eventId. insertAll replaces a stored row with the same key.
 */
public interface FontDao {

    List<Long> insertAll(List<GroupFont> groupFonts);

    void delete(GroupFont groupFont);

    GroupFont getByEventId(int eventId);

    LiveData<List<GroupFont>> observeAll();

    int update(GroupFont groupFont);

    ArrayList<GroupFont> getDownloaded();
}
