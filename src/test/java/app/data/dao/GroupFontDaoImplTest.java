package app.data.dao;

import static app.data.dao.TestDatabase.bg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupFontDaoImplTest {
    private TextOnPhotoDatabase db;

    @Before
    public void open() {
        db = TestDatabase.open();
    }

    @After
    public void close() {
        db.close();
    }

    static GroupFontItem group(int eventId, String cate, boolean pro) {
        GroupFontItem g = new GroupFontItem();
        g.setEventId(eventId);
        g.setCateFont(cate);
        g.setProPackageFont(pro);
        return g;
    }

    @Test
    public void insertReplacesByEventIdAndUpdateRewritesOneRow() throws Exception {
        GroupFontDao dao = db.getFontItemDao();
        GroupFontItem withFonts = group(1, "Script", true);
        withFonts.setFonts(new ArrayList<>(Collections.singletonList(
                new FontItem(8, 1, "Pacific", Arrays.asList("regular"), "t", "r", "z.zip", true, false, false, true))));
        bg(() -> dao.insertAll(Arrays.asList(group(1, "Old", false), withFonts, group(2, "Serif", false))));

        assertEquals(2, bg(dao::getAll).size());
        GroupFontItem stored = bg(() -> dao.getByEventId(1));
        assertEquals("Script", stored.getCateFont());
        assertTrue(stored.isProPackageFont());
        assertEquals("Pacific", stored.getFonts().get(0).getTitle());
        assertNull(bg(() -> dao.getByEventId(3)));

        assertEquals(1, (int) bg(() -> dao.update(group(2, "Sans", true))));
        assertEquals("Sans", bg(() -> dao.getByEventId(2)).getCateFont());
        assertEquals(0, (int) bg(() -> dao.update(group(5, "None", true))));
    }
}
