package app.data.dao;

import static app.data.dao.TestDatabase.bg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.Sticker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerDaoImplTest {
    private TextOnPhotoDatabase db;
    private GroupStickerDao dao;

    @Before
    public void open() {
        db = TestDatabase.open();
        dao = db.getGroupStickerDao();
    }

    @After
    public void close() {
        db.close();
    }

    static GroupSticker group(int eventId, int id, String name, boolean downloaded, Long time) {
        GroupSticker g = new GroupSticker();
        g.setEventId(eventId);
        g.setId(id);
        g.setEventName(name);
        g.setDownloaded(downloaded);
        g.setTimeCreate(time == null ? null : new Date(time));
        return g;
    }

    @Test
    public void insertReplacesTheRowOfTheSameEventIdAndKeepsListsAndDate() throws Exception {
        GroupSticker first = group(1, 1, "old", false, null);
        GroupSticker second = group(1, 1, "new", true, 5000L);
        second.stickerArrayList = new ArrayList<>(Arrays.asList(new Sticker("s1", "/p/s1.png", null, true, false, "u1", true)));
        second.idViewAds = new ArrayList<>(Arrays.asList(3, 5));
        bg(() -> dao.insertGroupStickers(Arrays.asList(first, second)));

        List<GroupSticker> all = bg(dao::getAllStickers);
        assertEquals(1, all.size());
        GroupSticker stored = all.get(0);
        assertEquals("new", stored.getEventName());
        assertEquals("s1", stored.getStickerArrayList().get(0).getName());
        assertEquals(Arrays.asList(3, 5), stored.getIdViewAds());
        assertEquals(new Date(5000L), stored.getTimeCreate());
    }

    @Test
    public void flagQueryGivesDownloadedNewestFirstAndIdQueriesMatchEventId() throws Exception {
        bg(() -> dao.insertGroupStickers(Arrays.asList(group(1, 10, "a", true, 1000L), group(2, 20, "b", true, 3000L),
                group(3, 30, "c", true, null), group(4, 40, "d", false, 2000L))));

        assertEquals(Arrays.asList(2, 1, 3), eventIds(bg(() -> dao.getStickersByFlag(true))));
        assertEquals(Arrays.asList(4), eventIds(bg(() -> dao.getStickersByFlag(false))));
        assertEquals(Arrays.asList(4, 3, 2, 1), eventIds(TestDatabase.first(dao.getAllStickersLiveData())));
        assertEquals("c", bg(() -> dao.getStickerById(3)).getEventName());
        assertNull(bg(() -> dao.getStickerById(30)));

        GroupSticker changed = group(1, 10, "a", false, 1000L);
        assertEquals(1, (int) bg(() -> dao.updateSticker(changed)));
        assertEquals(0, (int) bg(() -> dao.updateSticker(group(9, 90, "x", false, null))));
        assertEquals(Arrays.asList(4, 1), eventIds(bg(() -> dao.getStickersByFlag(false))));
        assertEquals(5L, (long) bg(() -> dao.insert(group(5, 50, "e", true, null))));
    }

    static List<Integer> eventIds(List<GroupSticker> groups) {
        List<Integer> ids = new ArrayList<>();
        for (GroupSticker g : groups) ids.add(g.getEventId());
        return ids;
    }
}
