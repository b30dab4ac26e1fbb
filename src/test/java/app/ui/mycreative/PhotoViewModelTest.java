package app.ui.mycreative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.albevio.addtextphoto.data.db.entity.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Android 10's single delete: a picture of another owner waits for the consent its exception carries. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewModelTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void deletePhotoOfAnotherOwnerWaitsForConsent() {
        FakeMediaStore media = FakeMediaStore.install();
        Photo restored = media.add(1, "restored.png", FakeMediaStore.MY_CREATE, true);
        PhotoViewModel viewModel = new PhotoViewModel((Application) RuntimeEnvironment.getApplication());

        viewModel.deletePhoto(restored);

        assertNotNull(viewModel.intentSenderRequest.getValue());
        assertNull(viewModel.deleteResult.getValue());
        assertEquals(0, media.consentRequests);
        assertEquals(1, media.count());

        media.grantConsent();
        viewModel.retryPendingDelete();

        assertTrue(viewModel.deleteResult.getValue());
        assertEquals(0, media.count());
        assertTrue(viewModel.photos.getValue().isEmpty());
    }
}
