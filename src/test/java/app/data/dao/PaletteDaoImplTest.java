package app.data.dao;

import static app.data.dao.TestDatabase.bg;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** PaletteItem and GradientItem: same columns, insert-or-ignore, opposite orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaletteDaoImplTest {
    private TextOnPhotoDatabase db;

    @Before
    public void open() {
        db = TestDatabase.open();
    }

    @After
    public void close() {
        db.close();
    }

    static PaletteItem palette(int id, String title) {
        PaletteItem p = new PaletteItem();
        p.setId(id);
        p.setTitle(title);
        p.setColors(new ArrayList<>(Arrays.asList("#FF0000", "#00FF00")));
        return p;
    }

    @Test
    public void paletteInsertKeepsTheStoredRowListsByIdAndDeletesById() throws Exception {
        PaletteDao dao = db.getPaletteDao();
        List<Long> ids = bg(() -> dao.insertAll(Arrays.asList(palette(2, "two"), palette(1, "one"), palette(2, "dup"))));
        assertEquals(Arrays.asList(2L, 1L, -1L), ids);

        List<PaletteItem> listed = TestDatabase.first(dao.observeAll());
        assertEquals(Arrays.asList("one", "two"), Arrays.asList(listed.get(0).getTitle(), listed.get(1).getTitle()));
        assertEquals(Arrays.asList("#FF0000", "#00FF00"), listed.get(0).getColors());

        bg(() -> { dao.delete(palette(2, "title ignored")); return null; });
        assertEquals(1, TestDatabase.first(dao.observeAll()).size());
    }

    @Test
    public void gradientInsertKeepsTheStoredRowAndListsNewestIdFirst() throws Exception {
        GradientDao dao = db.getGradientDao();
        GradientItem first = new GradientItem();
        first.setId(1);
        first.setTitle("first");
        GradientItem second = new GradientItem();
        second.setId(2);
        GradientItem dup = new GradientItem();
        dup.setId(1);
        dup.setTitle("dup");
        bg(() -> dao.insertAll(Arrays.asList(first, second, dup)));

        List<GradientItem> listed = TestDatabase.first(dao.observeAll());
        assertEquals(2, listed.size());
        assertEquals(2, listed.get(0).getId());
        assertEquals("first", listed.get(1).getTitle());
    }
}
