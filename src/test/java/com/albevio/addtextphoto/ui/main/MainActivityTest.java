package com.albevio.addtextphoto.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.image_server.ImageFromServerActivity;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.addtextphoto.ui.language.ChangeLanguageDialogFragment;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.addtextphoto.ui.policy.PolicyActivity;
import com.albevio.addtextphoto.ui.puchased.PackagePuchasedActivity;
import com.albevio.addtextphoto.ui.store.EventStorePremiumActivity;
import com.albevio.addtextphoto.ui.store.ShopActivity;
import com.albevio.addtextphoto.ui.store.StorePremiumActivity;
import com.core.adslib.sdk.openbeta.AdsTestUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.data.source.DatabaseHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debounce is one static flag that a main-looper message sets again after a click;
        // Robolectric drops that message when a test ends right after a click, so later clicks would be ignored.
        butterknife.internal.ClickDebounce.reset();
        // FileProvider keeps each authority's roots statically, with the files directory of the test that asked first.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsAndCardsOpenTheirScreens() {
        Class<?> store = BaseApplication.normalPurchase ? StorePremiumActivity.class : EventStorePremiumActivity.class;
        // "Upgrade to PRO" starts the store once.
        assertEquals(store.getName(), click(R.id.tv_update).getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Object[][] targets = {
                {R.id.item_nav_pro_version, store},
                {R.id.item_nav_restore, SubcriptionPolicyActivity.class},
                {R.id.item_nav_manage_package, PackagePuchasedActivity.class},
                {R.id.item_nav_privacy_app, PolicyActivity.class},
                {R.id.cv_background, ImageFromServerActivity.class},
                {R.id.cv_create_text, MainImageChooseActivity.class},
                {R.id.cv_my_creative, MyCreateActivity.class},
                {R.id.btn_shop, ShopActivity.class},
                {R.id.iv_pro, store},
        };
        for (Object[] target : targets) {
            Intent started = click((Integer) target[0]);
            assertNotNull("nothing started for " + target[1], started);
            assertEquals(((Class<?>) target[1]).getName(), started.getComponent().getClassName());
        }
        assertEquals("file:///android_asset/html/privacy_policy.html",
                click(R.id.item_nav_privacy_app).getStringExtra("EXTRA_LINK"));

        assertEquals(Intent.ACTION_CHOOSER, click(R.id.item_nav_share_app).getAction());
        assertEquals(Intent.ACTION_CHOOSER, click(R.id.item_nav_feedback).getAction());
        assertEquals("market", click(R.id.cv_rate_app).getData().getScheme());
        assertEquals("market", click(R.id.btn_more_app).getData().getScheme());
        assertEquals(Intent.ACTION_PICK, click(R.id.btn_photo_editor).getAction());
        assertEquals(Intent.ACTION_PICK, click(R.id.cv_gallery).getAction());
        Intent camera = click(R.id.btn_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("com.albevio.addtextphoto.provider",
                ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        click(R.id.item_nav_change_language);
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentByTag("ChangeLanguageDialogFragment") instanceof ChangeLanguageDialogFragment);
    }

    @Test
    public void stickerGroupRowOpensItsDetailScreen() throws Exception {
        GroupSticker group = new GroupSticker(0, "Row test pack", "", null, false, new ArrayList<>(), false);
        group.setEventId(987654);
        group.setNumber(12);
        Thread insert = new Thread(() -> DatabaseHolder.getInstance().database.getGroupStickerDao().insert(group));
        insert.start();
        insert.join();

        RecyclerView row = activity.findViewById(R.id.rl_scroll);
        View item = null;
        for (int i = 0; i < 100 && item == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            row.layout(0, 0, 1080, 4000);
            for (int c = 0; c < row.getChildCount(); c++) {
                Object tag = row.getChildAt(c).getTag();
                if (tag instanceof GroupSticker && ((GroupSticker) tag).getEventId() == 987654) {
                    item = row.getChildAt(c);
                }
            }
            if (item == null) Thread.sleep(50);
        }
        assertNotNull("the stored sticker group is not listed", item);

        item.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailPackageToBuyActivity.class.getName(), started.getComponent().getClassName());
        GroupSticker sent = started.getParcelableExtra("com.albevio.addtextphotoEXTRA_GROUP_STICKER");
        assertEquals(987654, sent.getEventId());
    }

    @Test
    public void backOutsideTheRateTurnAsksBeforeLeaving() {
        // Exits 1, 2 (mod 3) are not rate-prompt turns, so back shows the exit dialog.
        SharedPreference.preferences.edit().putLong("KEY_COUNT_EXIT_APP", 1).commit();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SharedPreference.preferences.getLong("KEY_COUNT_EXIT_APP", 0));
        if (AdsTestUtils.getIs_show_exit_dlg(activity)) {
            assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Cancel and Exit read in the app's own colour on the dialog's light background.
            AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getColor(R.color.colorPrimary), exit.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
            assertEquals(activity.getColor(R.color.colorPrimary), exit.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
            assertFalse(activity.isFinishing());
        } else {
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void withoutThePermissionsTheDialogsOkAsksForThemThenOpensTheSource() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.cv_gallery).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getColor(R.color.colorPrimary), ((TextView) dialog.findViewById(R.id.btn_ok)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.colorPrimary), ((TextView) dialog.findViewById(R.id.btn_setting)).getCurrentTextColor());

        // OK asks for the photo and camera permissions; the gallery opens once they are granted.
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
