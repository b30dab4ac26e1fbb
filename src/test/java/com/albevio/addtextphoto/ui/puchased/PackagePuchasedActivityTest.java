package com.albevio.addtextphoto.ui.puchased;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.puchased.adapter.AdapterGroupPackage;
import com.albevio.addtextphoto.ui.puchased.fragment.AllPackageFragment;
import com.albevio.addtextphoto.ui.puchased.fragment.DetailPackageFragment;
import com.albevio.addtextphoto.ui.puchased.fragment.PackageFragment;
import com.albevio.addtextphoto.ui.store.ShopActivity;
import com.albevio.addtextphoto.ui.store.ShopActivityTest;
import com.albevio.addtextphoto.ui.store.ShopFragment;
import com.albevio.photoeditor.dialog.PreviewDialogFont;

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

    @Test
    public void aDownloadedFontPackIsCountedListedAndRemoved() throws Exception {
        // a font of the server's pack "Mono" downloaded in the shop, through its preview
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ShopFragment fonts = (ShopFragment) shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment && ((ShopFragment) f).menuStyle == MenuStyle.FONT).findFirst().get();
        RecyclerView list = fonts.requireView().findViewById(R.id.rv_parent);
        assertTrue(ShopActivityTest.waitFor(() -> list.getAdapter() != null));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView pack = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item);
        pack.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShopActivityTest.settle();
        PreviewDialogFont preview = (PreviewDialogFont) fonts.getChildFragmentManager().findFragmentByTag("PreviewDialogFont");
        preview.getDialog().findViewById(R.id.cv_watch_ads).performClick();
        assertTrue(ShopActivityTest.waitFor(() -> Executors.newSingleThreadExecutor().submit(
                () -> DatabaseHolder.getInstance().database.getFontGroupDao().getDownloaded().size() == 1).get()));
        // the fonts' thumbnails, which the font adapters load, are stored with the list's root URL
        assertEquals("http://assets.example/minitextonphoto/font/mono_oblique.png", Executors.newSingleThreadExecutor().submit(
                () -> DatabaseHolder.getInstance().database.getFontItemDao().getByEventId(201).getFonts().get(0).getThumbRect()).get());

        PackagePuchasedActivity activity = Robolectric.buildActivity(PackagePuchasedActivity.class).setup().get();
        assertTrue(ShopActivityTest.waitFor(() -> fontCount(activity).startsWith("1 ")));
        ((AllPackageFragment) current(activity)).getView().findViewById(R.id.cv_font).performClick();
        assertTrue(ShopActivityTest.waitFor(() -> current(activity) instanceof PackageFragment
                && ((PackageFragment) current(activity)).adapter != null));
        PackageFragment packages = (PackageFragment) current(activity);
        GroupFont shown = (GroupFont) packages.adapter.groupPackages.get(0).getListItem().get(0);
        assertEquals("Mono", shown.getEventName());
        File file = new File(shown.getFont().get(0).getPathFileFont(activity));
        assertTrue(file.isFile());
        // its detail: the pack's fonts, the first one's preview and the size of its files
        packages.onPackageClick(shown);
        assertTrue(ShopActivityTest.waitFor(() -> current(activity) instanceof DetailPackageFragment));
        DetailPackageFragment detail = (DetailPackageFragment) current(activity);
        assertEquals(2, detail.adapter.getItemCount());
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.ivText).getVisibility());
        assertFalse(((TextView) detail.requireView().findViewById(R.id.tv_capacity)).getText().toString().startsWith("0"));
        AdapterGroupPackage listed = packages.adapter;
        activity.onBackPressed();
        assertTrue(ShopActivityTest.waitFor(() -> packages.adapter != listed));

        // its font in use in the editor's font panel, as "More fonts" stores it
        SharedPreference.preferences.edit().putString("KEY_LIST_FONT_ITEM_USE", "[{\"idGroup\":201,\"id_content\":1}]").commit();
        packages.onRemoveClick(packages.adapter.groupPackages.get(0).getListItem().get(0), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertTrue(ShopActivityTest.waitFor(() -> packages.adapter.groupPackages.isEmpty()));
        assertFalse(file.exists());
        // the pack stays listed for the shop, no longer downloaded; its font is no longer in use, so it can be downloaded again
        assertFalse(Executors.newSingleThreadExecutor().submit(
                () -> DatabaseHolder.getInstance().database.getFontGroupDao().getByEventId(201).isDownloaded()).get());
        assertEquals("[]", SharedPreference.preferences.getString("KEY_LIST_FONT_ITEM_USE", ""));
        activity.onBackPressed();
        assertTrue(ShopActivityTest.waitFor(() -> fontCount(activity).startsWith("0 ")));
    }

    private static String fontCount(PackagePuchasedActivity activity) {
        Fragment all = current(activity);
        return all instanceof AllPackageFragment && all.getView() != null
                ? ((TextView) all.getView().findViewById(R.id.tv_number_package_font)).getText().toString() : "";
    }

    private static Fragment current(PackagePuchasedActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_content_package);
    }
}
