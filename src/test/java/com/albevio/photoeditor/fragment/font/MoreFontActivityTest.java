package com.albevio.photoeditor.fragment.font;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.fragment;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.online;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Files;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

import app.data.source.DatabaseHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreFontActivityTest {
    /** More fonts opened on one stored group holding the font, its first row bound. */
    static MoreFontActivity openStoreWith(FontItem font, String groupName) throws InterruptedException {
        GroupFontItem group = new GroupFontItem();
        group.setEventId(font.getIdGroup());
        group.setCateFont(groupName);
        group.setFonts(new ArrayList<>(Collections.singletonList(font)));
        // Room refuses queries on the main thread
        Thread insert = new Thread(() -> DatabaseHolder.getInstance().database.getFontItemDao().insertAll(Collections.singletonList(group)));
        insert.start();
        insert.join();
        MoreFontActivity store = Robolectric.buildActivity(MoreFontActivity.class).setup().get();
        waitFor(() -> fragment(store, DetailGroupFontFragment.class) != null
                && fragment(store, DetailGroupFontFragment.class).rlFontManager.findViewHolderForAdapterPosition(0) != null);
        return store;
    }

    @Test
    public void aDownloadedFontTappedInTheStoreIsSavedForUse() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FontItem font = new FontItem(600, 9, "Staatliches", null, null, null, "staatliches.zip", false, false, true, true);
        font.setFiles(new Files("Staatliches-Regular.ttf", null, null, null, null));
        try (InputStream in = app.getAssets().open("fonts/Staatliches-Regular.ttf")) {
            java.nio.file.Files.copy(in, new File(font.getDestinationFolderFileFont(app), "Staatliches-Regular.ttf").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        MoreFontActivity store = openStoreWith(font, "Display");
        fragment(store, DetailGroupFontFragment.class).rlFontManager.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(1, store.getUsedFonts().size());

        shadowOf(store).clickMenuItem(R.id.action_select);
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertTrue(SharedPreference.preferences.getString("KEY_LIST_FONT_ITEM_USE", "").contains("\"id_content\":600"));
    }

    @Test
    public void aPurchaserTapsAWatchVideoFontAndItDownloads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreference.preferences = app.getSharedPreferences("Preference", Context.MODE_PRIVATE);
        SharedPreference.preferences.edit().putBoolean("IS_APP_PURCHASED", true).commit();
        try {
            online(app);
            String root = "http://assets.example/minitextonphoto/font/";
            FontItem font = new FontItem(2, 201, "Mono Bold Oblique", null, null, root + "mono_bold_oblique.png",
                    root + "DejaVuSansMono-BoldOblique.zip", false, true, false, false);
            font.setFiles(new Files("DejaVuSansMono-BoldOblique.ttf", null, null, null, null));
            MoreFontActivity store = openStoreWith(font, "Mono");
            DetailGroupFontFragment detail = fragment(store, DetailGroupFontFragment.class);
            // a purchaser's tap downloads it at once: no preview, no ad
            detail.rlFontManager.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle();
            assertNull(detail.getChildFragmentManager().findFragmentByTag("PreviewDialogFont"));
            waitFor(() -> new File(font.getDestinationFolderFileFont(app), "DejaVuSansMono-BoldOblique.ttf").isFile());
        } finally {
            SharedPreference.preferences.edit().remove("IS_APP_PURCHASED").commit();
        }
    }
}
