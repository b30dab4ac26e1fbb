package com.albevio.addtextphoto.ui.imagechoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.utils.FileUtils;

import java.io.File;
import java.util.function.BooleanSupplier;

import localserver.LocalHosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every image of the bundled "Summer" theme (six). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreBackgroundActivityTest {
    BackGroundImageResponse.BackGroundItem summer;

    @Before
    public void summerTheme() {
        FileUtils.appContext = RuntimeEnvironment.getApplication();
        // as BackGroundFragment lists it from the assets
        summer = new BackGroundImageResponse.BackGroundItem();
        summer.setIdStartBg("1");
        summer.setIdEndBg("6");
        summer.setImgType(".webp");
        summer.setTitle("Summer");
        summer.setFromAsset(true);
        summer.setPathThumbBg("file:///android_asset/background/topicSummer/thumb/thumb_bg_");
        summer.setPathDownloadBg("file:///android_asset/background/topicSummer/origin/bg_");
    }

    MoreBackgroundActivity open(boolean updateImageBackground) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreBackgroundActivity.class)
                .putExtra("com.albevio.addtextphotoEXTRA_MORE_BACKGROUND", summer)
                .putExtra("com.albevio.addtextphotoEXTRA_UPDATE_IMAGE_BACKGROUND", updateImageBackground);
        return Robolectric.buildActivity(MoreBackgroundActivity.class, intent).setup().get();
    }

    @Test
    public void aTappedImageGoesBackToTheEditorUpdatingItsBackground() {
        MoreBackgroundActivity activity = open(true);
        RecyclerView grid = activity.findViewById(R.id.rc_more_background);
        assertEquals(6, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(1001, shadowOf(activity).getResultCode());
        Photo photo = shadowOf(activity).getResultIntent().getParcelableExtra("com.albevio.addtextphotoEXTRA_IMAGE");
        File file = new File(photo.getContentUri().getPath());
        assertEquals("bg_Summer2.webp", file.getName());
        assertTrue(file.length() > 0);
    }

    @Test
    public void aPixabayPickIsDownloadedThenOpensTheEditor() {
        MoreBackgroundActivity activity = open(false);
        Intent picked = new Intent()
                .putExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE", LocalHosts.baseUrl() + "/files/sunset.png")
                .putExtra("com.albevio.addtextphotoEXTRA_ID_PIXABAY", 1005L);

        activity.onActivityResult(234, Activity.RESULT_OK, picked);
        BooleanSupplier started = () -> shadowOf(activity).peekNextStartedActivity() != null;
        long end = System.currentTimeMillis() + 10_000;
        while (!started.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(FileUtils.getMyCreateDirectory(activity), "pixabay/1005.jpg").length() > 0);
    }
}
