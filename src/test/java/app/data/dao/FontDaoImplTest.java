package app.data.dao;

import static app.data.dao.TestDatabase.bg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.data.db.entity.GroupFont;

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
public class FontDaoImplTest {
    private TextOnPhotoDatabase db;
    private FontDao dao;

    @Before
    public void open() {
        db = TestDatabase.open();
        dao = db.getFontGroupDao();
    }

    @After
    public void close() {
        db.close();
    }

    static GroupFont group(int eventId, String name, boolean downloaded, Long time) {
        return new GroupFont(name, null, eventId, "thumb", "zip/" + name + ".zip", false, downloaded,
                time == null ? null : new Date(time));
    }

    @Test
    public void insertReplacesUpdateRewritesAndDeleteGoesByEventId() throws Exception {
        GroupFont replaced = group(1, "new", false, 7000L);
        replaced.setFont(new ArrayList<>(Arrays.asList(new Font(4, "g", "Title", "link", "f.ttf", "prev", true, "z", false))));
        bg(() -> dao.insertAll(Arrays.asList(group(1, "old", true, null), replaced, group(2, "two", false, null))));

        GroupFont stored = bg(() -> dao.getByEventId(1));
        assertEquals("new", stored.getEventName());
        assertEquals("Title", stored.getFont().get(0).getTitle());
        assertEquals(new Date(7000L), stored.getTimeCreate());
        // the stored group passed on in a Parcel keeps its GroupItem fields
        android.os.Parcel parcel = android.os.Parcel.obtain();
        stored.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GroupFont passed = GroupFont.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(1, "new", "zip/new.zip", "thumb", new Date(7000L), "Title"), Arrays.asList(passed.getId(),
                passed.getEventName(), passed.getUrlZip(), passed.getUrlThumb(), passed.getTimeCreate(), passed.getFont().get(0).getTitle()));

        GroupFont changed = group(1, "changed", true, null);
        assertEquals(1, (int) bg(() -> dao.update(changed)));
        assertEquals("changed", bg(() -> dao.getByEventId(1)).getEventName());
        assertEquals(0, (int) bg(() -> dao.update(group(9, "none", true, null))));

        bg(() -> { dao.delete(group(1, "other fields ignored", false, null)); return null; });
        assertNull(bg(() -> dao.getByEventId(1)));
        assertEquals(1, TestDatabase.first(dao.observeAll()).size());
    }

    @Test
    public void downloadedListIsNewestFirstWithUndatedLast() throws Exception {
        bg(() -> dao.insertAll(Arrays.asList(group(1, "a", true, 1000L), group(2, "b", true, null),
                group(3, "c", true, 3000L), group(4, "d", false, 5000L))));
        List<GroupFont> downloaded = bg(dao::getDownloaded);
        assertEquals(3, downloaded.size());
        assertEquals(Arrays.asList("c", "a", "b"), Arrays.asList(downloaded.get(0).getEventName(),
                downloaded.get(1).getEventName(), downloaded.get(2).getEventName()));
        for (GroupFont g : downloaded) assertFalse(g.getEventName().equals("d"));
    }
}
