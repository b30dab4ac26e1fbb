package com.albevio.addtextphoto.data.db;

import static app.data.dao.TestDatabase.bg;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.albevio.addtextphoto.data.db.entity.GroupFontItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.data.dao.TestDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextOnPhotoDatabaseTest {

    /**
     * A file of version 1 (no GroupFontItem, PaletteItem, GradientItem) or 2 (no PaletteItem,
     * GradientItem) opens through the migrations, keeps its rows and gains the missing tables.
     */
    @Test
    public void filesOfVersions1And2MigrateToVersion3() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int version = 1; version <= 2; version++) {
            TextOnPhotoDatabase fresh = TestDatabase.open();
            GroupSticker kept = new GroupSticker();
            kept.setEventId(7);
            kept.setEventName("kept");
            bg(() -> fresh.getGroupStickerDao().insertGroupStickers(Collections.singletonList(kept)));
            fresh.close();

            SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath("textonphoto.db").getPath(), null, 0);
            file.execSQL("DROP TABLE PaletteItem");
            file.execSQL("DROP TABLE GradientItem");
            if (version == 1) file.execSQL("DROP TABLE GroupFontItem");
            file.setVersion(version);
            file.close();

            TextOnPhotoDatabase migrated = TestDatabase.open();
            assertEquals("kept", bg(() -> migrated.getGroupStickerDao().getStickerById(7)).getEventName());
            GroupFontItem fontGroup = new GroupFontItem();
            fontGroup.setEventId(3);
            PaletteItem palette = new PaletteItem();
            palette.setId(4);
            bg(() -> migrated.getFontItemDao().insertAll(Collections.singletonList(fontGroup)));
            bg(() -> migrated.getPaletteDao().insertAll(Collections.singletonList(palette)));
            assertEquals(1, bg(migrated.getFontItemDao()::getAll).size());
            assertEquals(3, bg(() -> migrated.getOpenHelper().getReadableDatabase().getVersion()).intValue());
            migrated.close();
            app.deleteDatabase("textonphoto.db");
        }
    }
}
