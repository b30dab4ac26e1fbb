package com.albevio.addtextphoto.ui.mycreative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.EditorPhotoActivity;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;

import butterknife.internal.ClickDebounce;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.mycreative.FakeMediaStore;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** My creative: the pictures of the app's folder, the empty view, deleting one or several, the consent retry. */
@RunWith(RobolectricTestRunner.class)
public class MyCreateActivityTest {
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MyCreateActivity open() {
        MyCreateActivity activity = Robolectric.buildActivity(MyCreateActivity.class).setup().get();
        idle();
        return activity;
    }

    static View item(MyCreateActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_my_creative);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmDelete() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();
    }

    @Test
    public void listsOnlyThePicturesOfTheAppsFolder() {
        media.add(1, "first.png", FakeMediaStore.MY_CREATE, false);
        media.add(2, "second.png", FakeMediaStore.MY_CREATE, false);
        media.add(3, "camera.jpg", "DCIM/Camera/", false);

        MyCreateActivity activity = open();

        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view_pro).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyViewWhoseButtonOpensTheChooser() {
        MyCreateActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view_pro).getVisibility());
        activity.findViewById(R.id.iv_create_image).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainImageChooseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletesOnePictureFromItsMenuAfterConfirmation() {
        media.add(1, "first.png", FakeMediaStore.MY_CREATE, false);
        media.add(2, "second.png", FakeMediaStore.MY_CREATE, false);
        MyCreateActivity activity = open();
        long kept = activity.adapter.photos.get(1).getId();

        item(activity, 0).findViewById(R.id.btn_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.btn_delete).performClick();
        confirmDelete();

        assertEquals(1, media.count());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(kept, (long) activity.adapter.photos.get(0).getId());
    }

    @Test
    public void aPurchaserOpensAPictureInThePhotoEditorFromItsMenu() {
        SharedPreference.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preference", 0);
        SharedPreference.preferences.edit().putBoolean("IS_APP_PURCHASED", true).commit();
        try {
            media.add(1, "first.png", FakeMediaStore.MY_CREATE, false);
            MyCreateActivity activity = open();

            item(activity, 0).findViewById(R.id.btn_menu).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_edit).performClick();

            Intent editor = shadowOf(activity).getNextStartedActivity();
            assertEquals(EditorPhotoActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(activity.adapter.photos.get(0).getContentUri(), editor.getParcelableExtra("SELECTED_PHOTOS"));
        } finally {
            SharedPreference.preferences.edit().remove("IS_APP_PURCHASED").commit();
        }
    }

    @Test
    public void deletesTheSelectedPicturesAndEndsTheSelection() {
        for (int id = 1; id <= 3; id++) {
            media.add(id, id + ".png", FakeMediaStore.MY_CREATE, false);
        }
        MyCreateActivity activity = open();

        item(activity, 0).performLongClick();
        item(activity, 2).performClick();
        assertEquals("2 " + activity.getString(R.string.lbl_selected), activity.actionMode.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

        activity.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        confirmDelete();

        assertEquals(1, media.count());
        assertEquals(1, activity.adapter.getItemCount());
        assertNull(activity.actionMode);
        assertEquals(0, activity.adapter.selectedPhotos.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void aPictureOfAnotherOwnerIsDeletedOnlyAfterTheUsersConsent() {
        media.add(1, "restored.png", FakeMediaStore.MY_CREATE, true);
        MyCreateActivity activity = open();

        item(activity, 0).findViewById(R.id.btn_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btn_delete).performClick();
        confirmDelete();

        assertEquals(4147, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals(1, activity.adapter.getItemCount());

        media.grantConsent();
        activity.onActivityResult(4147, Activity.RESULT_OK, null);
        idle();

        assertEquals(0, media.count());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view_pro).getVisibility());
    }
}
