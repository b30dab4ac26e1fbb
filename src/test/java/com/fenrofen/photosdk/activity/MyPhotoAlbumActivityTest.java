package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.callback.MyPhotoAlbumCallback;
import com.fenrofen.photosdk.moreutils.MyPhotoAlbumAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.time.Duration;

/** The album lists the saved photos newest first; a long-pressed photo is deleted from the action bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPhotoAlbumActivityTest {

    @Test
    public void savedPhotosAreListedAndASelectedOneDeleted() throws Exception {
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "My Create");
        assertTrue(album.mkdirs());
        File older = new File(album, "older.jpg"), newer = new File(album, "newer.jpg");
        assertTrue(older.createNewFile() && newer.createNewFile());
        assertTrue(older.setLastModified(1_000_000L) && newer.setLastModified(2_000_000L));
        new File(album, "notes.txt").createNewFile();

        MyPhotoAlbumActivity activity = Robolectric.buildActivity(MyPhotoAlbumActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        MyPhotoAlbumAdapter adapter = (MyPhotoAlbumAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getNumberItemSelected());
        assertEquals(newer, adapter.getListFileSelected().get(0));

        new MyPhotoAlbumCallback(activity).onActionItemClicked(null, new RoboMenuItem(R.id.action_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, adapter.getItemCount());
        // a permission request the user cancelled comes back with no results
        activity.onRequestPermissionsResult(52, new String[0], new int[0]);
    }
}
