package com.albevio.addtextphoto.ui.mycreative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.result.AfterSavingActivity;

import butterknife.internal.ClickDebounce;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.ui.mycreative.FakeMediaStore;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The full view of My creative's pictures: opened at the tapped picture, paging, sharing the shown one, editing it, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class ViewFullImageActivityTest {
    private FakeMediaStore media;

    @Before
    public void setUp() {
        ClickDebounce.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        media = FakeMediaStore.install();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void opensAtTheTappedPicturePagesAndSharesTheShownOne() {
        for (int id = 1; id <= 3; id++) {
            media.add(id, id + ".png", FakeMediaStore.MY_CREATE, false);
        }
        MyCreateActivity list = Robolectric.buildActivity(MyCreateActivity.class).setup().get();
        MyCreateActivityTest.idle();
        MyCreateActivityTest.item(list, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();

        ViewFullImageActivity full = Robolectric.buildActivity(ViewFullImageActivity.class, open).setup().get();
        MyCreateActivityTest.idle();
        ViewPager2 pager = full.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(list.adapter.photos.get(1).getId(), full.currentPhoto.getId());

        pager.setCurrentItem(2, false);
        MyCreateActivityTest.idle();
        assertEquals(list.adapter.photos.get(2).getId(), full.currentPhoto.getId());

        full.findViewById(R.id.btn_share).performClick();
        MyCreateActivityTest.idle();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(full.currentPhoto.getContentUri(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aPictureEditedFromTheFullViewGetsItsResultScreen() {
        media.add(1, "1.png", FakeMediaStore.MY_CREATE, false);
        MyCreateActivity list = Robolectric.buildActivity(MyCreateActivity.class).setup().get();
        MyCreateActivityTest.idle();
        MyCreateActivityTest.item(list, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        ViewFullImageActivity full = Robolectric.buildActivity(ViewFullImageActivity.class, open).setup().get();

        full.findViewById(R.id.btn_edit).performClick();
        Intent editor = shadowOf(full).getNextStartedActivity();
        Photo edited = media.add(2, "2.png", FakeMediaStore.MY_CREATE, false);
        shadowOf(full).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("PREVIEW_PHOTO_PATH", edited));
        assertTrue(full.isFinishing());
        shadowOf(list).receiveResult(open, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());

        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(AfterSavingActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(edited.getContentUri(), ((Photo) result.getParcelableExtra("com.albevio.addtextphotoEXTRA_IMAGE")).getContentUri());
    }

    @Test
    public void deletingTheShownPictureClosesTheViewWithOk() {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(media.add(1, "1.png", FakeMediaStore.MY_CREATE, false));
        photos.add(media.add(2, "2.png", FakeMediaStore.MY_CREATE, false));
        Intent intent = new Intent()
                .putParcelableArrayListExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE", photos)
                .putExtra("com.albevio.addtextphotoEXTRA_POSITION", 1);
        ViewFullImageActivity full = Robolectric.buildActivity(ViewFullImageActivity.class, intent).setup().get();

        full.findViewById(R.id.btn_delete).performClick();
        MyCreateActivityTest.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        MyCreateActivityTest.idle();

        assertEquals(1, media.count());
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());
        assertTrue(full.isFinishing());
    }

    @Test
    public void withoutPicturesTheViewCloses() {
        ViewFullImageActivity full = Robolectric.buildActivity(ViewFullImageActivity.class).setup().get();

        assertTrue(full.isFinishing());
    }
}
