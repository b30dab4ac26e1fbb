package com.albevio.addtextphoto.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.main.MainActivity;
import com.albevio.addtextphoto.ui.mycreative.ViewFullImageActivity;

import butterknife.internal.ClickDebounce;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import app.ui.mycreative.FakeMediaStore;
import app.ui.mycreative.WallpaperRecorder;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The result screen of a saved picture: the picture with the ad placeholder, each share button, set wallpaper, the full view's edit and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperRecorder.class)
public class AfterSavingActivityTest {
    private Photo photo;

    @Before
    public void setUp() {
        ClickDebounce.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        photo = FakeMediaStore.install().add(7, "saved.png", FakeMediaStore.MY_CREATE, false);
        WallpaperRecorder.wallpaper = null;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private AfterSavingActivity open() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        AfterSavingActivity.start(editor, photo);
        Intent started = shadowOf(editor).getNextStartedActivity();
        return Robolectric.buildActivity(AfterSavingActivity.class, started).setup().get();
    }

    private static Intent click(AfterSavingActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheSavedPictureWithTheAdPlaceholder() {
        AfterSavingActivity activity = open();

        assertEquals(photo.getContentUri(), activity.photo.getContentUri());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_preview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view_container_native).getVisibility());
    }

    @Test
    public void eachShareButtonSendsThePictureToItsApp() {
        AfterSavingActivity activity = open();
        int[] buttons = {R.id.btn_share_facebook, R.id.btn_share_message, R.id.btn_share_instagram, R.id.btn_share_twitter};
        String[] apps = {"com.facebook.katana", "com.facebook.orca", "com.instagram.android", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            Intent sent = click(activity, buttons[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            assertEquals(photo.getContentUri(), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        Intent story = click(activity, R.id.btn_share_story);
        assertEquals("com.instagram.share.ADD_TO_STORY", story.getAction());
        assertEquals("com.instagram.android", story.getPackage());
        assertEquals(photo.getContentUri(), story.getData());

        Intent chooser = click(activity, R.id.btn_more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(photo.getContentUri(), (Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setWallpaperPutsThePictureOnTheSystemWallpaperThenGoesHome() {
        AfterSavingActivity activity = open();

        Intent home = click(activity, R.id.cv_set_wallpaper);

        assertNotNull(WallpaperRecorder.wallpaper);
        assertEquals(activity.getString(R.string.lbl_wallpaper_success), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("com.albevio.addtextphotoRETURN_TO_MAIN", false));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aPictureEditedFromTheFullViewReplacesThisResultScreen() {
        AfterSavingActivity activity = open();
        Intent full = click(activity, R.id.ll_show_full);
        Photo edited = FakeMediaStore.install().add(8, "edited.png", FakeMediaStore.MY_CREATE, false);
        Intent back = new Intent().putExtra("com.albevio.addtextphotoEXTRA_IMAGE", edited);

        shadowOf(activity).receiveResult(full, 1011, back);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSavingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(edited.getContentUri(), ((Photo) next.getParcelableExtra(AfterSavingActivity.EXTRA_IMAGE)).getContentUri());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewFullDeleteRemovesTheJustSavedFile() throws Exception {
        // The editor hands the saved picture on as a file:// URI (ProgressDialogCallback).
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_1.jpg");
        saved.getParentFile().mkdirs();
        new FileOutputStream(saved).close();
        photo = new Photo(null, saved.getName(), new Date(), Uri.fromFile(saved));
        AfterSavingActivity result = open();
        Intent full = click(result, R.id.ll_show_full);

        ViewFullImageActivity view = Robolectric.buildActivity(ViewFullImageActivity.class, full).setup().get();
        view.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(saved.exists());
        assertTrue(view.isFinishing());
        // the result screen of the deleted picture leaves too
        shadowOf(result).receiveResult(full, shadowOf(view).getResultCode(), shadowOf(view).getResultIntent());
        assertTrue(result.isFinishing());
    }
}
