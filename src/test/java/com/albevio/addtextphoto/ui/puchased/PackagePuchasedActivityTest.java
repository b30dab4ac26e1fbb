package com.albevio.addtextphoto.ui.puchased;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.ui.puchased.fragment.AllPackageFragment;
import com.albevio.addtextphoto.ui.puchased.fragment.PackageFragment;
import com.albevio.addtextphoto.ui.store.ShopActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Executors;

import app.data.source.DatabaseHolder;

/** Manage packages: counts the downloaded packs and removes one, after confirmation, from disk and database. */
@RunWith(RobolectricTestRunner.class)
public class PackagePuchasedActivityTest {

    @Before
    @After
    public void reset() throws Exception {
        ShopActivityTest.resetStatics();
    }

    @Test
    public void removedPackageIsGoneFromDiskAndDatabase() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("Hearts");
        assertTrue(new File(folder, "1.png").createNewFile());
        GroupSticker hearts = new GroupSticker();
        hearts.setId(101);
        hearts.setEventId(101);
        hearts.setEventName("Hearts");
        hearts.setUrlZip("http://assets.example/minitextonphoto/sticker/hearts.zip");
        hearts.setDownloaded(true);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        hearts.setTimeCreate(today.getTime());
        ArrayList<Sticker> stickers = new ArrayList<>();
        stickers.add(new Sticker("1.png", new File(folder, "1.png").getPath(), hearts.getUrlZip(), false, false, "", true));
        hearts.setStickerArrayList(stickers);
        Executors.newSingleThreadExecutor().submit(
                () -> DatabaseHolder.getInstance().database.getGroupStickerDao().insert(hearts)).get();

        PackagePuchasedActivity activity = Robolectric.buildActivity(PackagePuchasedActivity.class).setup().get();
        AllPackageFragment all = (AllPackageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_content_package);
        assertTrue(ShopActivityTest.waitFor(() -> all.getView() != null && ((android.widget.TextView)
                all.getView().findViewById(R.id.tv_number_package_sticker)).getText().toString().startsWith("1 ")));

        all.getView().findViewById(R.id.cv_sticker).performClick();
        assertTrue(ShopActivityTest.waitFor(() -> current(activity) instanceof PackageFragment
                && ((PackageFragment) current(activity)).adapter != null));
        PackageFragment packages = (PackageFragment) current(activity);
        GroupItem shown = packages.adapter.groupPackages.get(0).getListItem().get(0);
        assertEquals("Hearts", shown.getEventName());

        packages.onRemoveClick(shown, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_delete).performClick();
        assertTrue(ShopActivityTest.waitFor(() -> packages.adapter.groupPackages.isEmpty()));
        assertFalse(folder.exists());
        assertTrue(Executors.newSingleThreadExecutor().submit(
                () -> DatabaseHolder.getInstance().database.getGroupStickerDao().getStickersByFlag(true).isEmpty()).get());
    }

    private static Fragment current(PackagePuchasedActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_content_package);
    }
}
