package app.data.dao;

import static app.data.dao.TestDatabase.bg;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;
import com.albevio.addtextphoto.data.db.entity.Quotes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupQuotesDaoImplTest {
    private TextOnPhotoDatabase db;

    @Before
    public void open() {
        db = TestDatabase.open();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void insertKeepsTheStoredGroupAndItsQuotes() throws Exception {
        GroupQuotesDao dao = db.getQuotesDao();
        GroupQuotes love = new GroupQuotes(1, "Love", new ArrayList<>(Arrays.asList(new Quotes("a"), new Quotes("b"))));
        GroupQuotes again = new GroupQuotes(1, "Again", null);
        bg(() -> dao.insertAll(Arrays.asList(love, again, new GroupQuotes(2, "Life", null))));

        List<GroupQuotes> groups = TestDatabase.first(dao.observeAll());
        assertEquals(2, groups.size());
        GroupQuotes stored = groups.get(0).eventId == 1 ? groups.get(0) : groups.get(1);
        assertEquals("Love", stored.getEventName());
        assertEquals("b", stored.getList().get(1).getSentence());
    }
}
