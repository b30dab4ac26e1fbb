package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.os.Looper;
import android.provider.MediaStore;

import com.albevio.addtextphoto.data.db.entity.AlbumPhoto;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device's albums, read from a MediaStore fill (MediaStoreFill). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FolderViewModelTest {

    static List<AlbumPhoto> awaitFolders(FolderViewModel model, List<AlbumPhoto> previous) {
        long end = System.currentTimeMillis() + 10_000;
        while ((model.folders.getValue() == null || model.folders.getValue() == previous)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.folders.getValue();
    }

    @Test
    public void photosAreGroupedIntoAlbumsByBucketWithTheNewestAsCover() {
        MediaStoreFill.fill(new Object[]{3L, "Camera", "c.jpg", 300L}, new Object[]{2L, "Download", "b.jpg", 200L},
                new Object[]{1L, "Camera", "a.jpg", 100L});
        FolderViewModel model = new FolderViewModel(RuntimeEnvironment.getApplication());
        model.loadFolders();

        List<AlbumPhoto> albums = awaitFolders(model, null);
        assertEquals(2, albums.size());
        AlbumPhoto camera = albums.get(0);
        assertEquals("Camera", camera.getName());
        assertEquals(2, camera.getPhotos().size());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3), camera.getCoverPath());
        assertEquals(100_000L, camera.getPhotos().get(1).getDateAdded().getTime());
        assertEquals("Download", albums.get(1).getName());
    }

    @Test
    public void aRefreshReadsTheAlbumsAgain() {
        MediaStoreFill.fill(new Object[]{1L, "Camera", "a.jpg", 100L});
        FolderViewModel model = new FolderViewModel(RuntimeEnvironment.getApplication());
        model.loadFolders();
        List<AlbumPhoto> first = awaitFolders(model, null);

        MediaStoreFill.fill(new Object[]{2L, "Screenshots", "s.png", 200L}, new Object[]{1L, "Camera", "a.jpg", 100L});
        model.refresh.setValue(Boolean.TRUE);

        List<AlbumPhoto> second = awaitFolders(model, first);
        assertNotSame(first, second);
        assertEquals(2, second.size());
        assertEquals("Screenshots", second.get(0).getName());
    }
}
