package com.albevio.addtextphoto.ui.imagechoose;

import static org.junit.Assert.assertEquals;
import static com.albevio.addtextphoto.ui.image_server.PixabayPickerActivityTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.imagechoose.fragment.DetailFolderImageFragment;
import com.albevio.addtextphoto.ui.imagechoose.fragment.FolderImageFragment;

import butterknife.internal.ClickDebounce;

import java.io.File;
import java.io.FileOutputStream;

import localserver.LocalHosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import viewmodel.MediaStoreFill;

/** Choosing a photo from the device's albums or the camera (MediaStore: "Camera" with 2 photos, "Download" with 1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainImageChooseActivityTest {
    static final String EDITOR = "com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity";

    @Before
    public void fillTheDevice() {
        ClickDebounce.reset();
        MediaStoreFill.fill(new Object[]{3L, "Camera", "c.jpg", 300L}, new Object[]{2L, "Download", "b.jpg", 200L},
                new Object[]{1L, "Camera", "a.jpg", 100L});
        // the backgrounds page asks the app's content server for its list: kept on this machine
        LocalHosts.HOSTS.add("assets.example");
    }

    static <T extends Fragment> T fragment(MainImageChooseActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    static MainImageChooseActivity open(Intent intent) {
        return Robolectric.buildActivity(MainImageChooseActivity.class, intent).setup().get();
    }

    /** Opens the first album ("Camera") and taps its first photo (the newest). */
    static void pickFirstPhoto(MainImageChooseActivity activity) {
        FolderImageFragment albums = fragment(activity, FolderImageFragment.class);
        idleUntil(() -> albums.adapter.albums.size() == 2);
        RecyclerView albumList = albums.getView().findViewById(R.id.rc_folder_image);
        albumList.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> fragment(activity, DetailFolderImageFragment.class) != null
                && fragment(activity, DetailFolderImageFragment.class).adapter.photos.size() == 2);
        RecyclerView photos = fragment(activity, DetailFolderImageFragment.class).getView().findViewById(R.id.recycler);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void aPhotoFromAnAlbumOpensTheEditor() {
        MainImageChooseActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), MainImageChooseActivity.class));
        pickFirstPhoto(activity);

        assertEquals(EDITOR, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whenTheEditorAsksForANewBackgroundThePhotoGoesBackToIt() {
        MainImageChooseActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), MainImageChooseActivity.class)
                .putExtra("com.albevio.addtextphotoEXTRA_UPDATE_IMAGE_BACKGROUND", true));
        pickFirstPhoto(activity);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Photo photo = shadowOf(activity).getResultIntent().getParcelableExtra("com.albevio.addtextphotoEXTRA_IMAGE");
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3), photo.getContentUri());
    }

    @Test
    public void aCameraPhotoOpensTheEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainImageChooseActivity> screen = Robolectric.buildActivity(MainImageChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainImageChooseActivity.class)).setup();
        FolderImageFragment albums = fragment(screen.get(), FolderImageFragment.class);

        albums.getView().findViewById(R.id.btn_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen.get()).getNextStartedActivity().getAction());
        File photo = albums.cameraFile;
        // the screen is made again while the camera is open (the phone turned)
        MainImageChooseActivity activity = screen.recreate().get();
        albums = fragment(activity, FolderImageFragment.class);

        // the camera app writes its photo into the file it was handed
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        albums.onActivityResult(1010, Activity.RESULT_OK, null);

        assertEquals(EDITOR, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
