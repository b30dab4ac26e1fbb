package com.albevio.addtextphoto.ui.imagechoose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.albevio.addtextphoto.ui.image_server.PixabayPickerActivityTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.model.UnsplashPhoto;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.ui.image_server.ImageFromServerActivity;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.albevio.addtextphoto.utils.FileUtils;
import com.google.gson.Gson;

import java.io.File;

import localserver.LocalHosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The background screen: bundled themes (assets/background/topicSummer, topicTime), and photos
 * picked on Pixabay or Unsplash, downloaded from the local replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackGroundFragmentTest {
    static final String EDITOR = "com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity";
    ImageFromServerActivity activity;
    BackGroundFragment fragment;

    @Before
    public void openTheBackgroundScreen() {
        // the theme list also asks the app's content server: kept on this machine
        LocalHosts.HOSTS.add("assets.example");
        // a pick within a second of the last one (another test's) is taken as a double click
        CommonUtils.cachedTimestamp = 0;
        activity = Robolectric.buildActivity(ImageFromServerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (BackGroundFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_content);
    }

    /** The image grid of theme row `theme` (rows 0 and 1 are the pick cards and the colours). */
    RecyclerView themeRow(int theme) {
        return fragment.rcBackground.findViewHolderForAdapterPosition(2 + theme).itemView.findViewById(R.id.rc_item_image);
    }

    @Test
    public void aBundledThemeImageOpensTheEditor() {
        assertEquals("Summer", fragment.adapter.backgrounds.get(0).getTitle());
        assertEquals("6", fragment.adapter.backgrounds.get(0).getIdEndBg());
        assertEquals("Time", fragment.adapter.backgrounds.get(1).getTitle());

        themeRow(0).findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(EDITOR, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerThemeImageIsDownloadedThenOpensTheEditor() {
        FileUtils.appContext = RuntimeEnvironment.getApplication();
        // the content server's one theme follows the two bundled ones
        idleUntil(() -> fragment.adapter.backgrounds.size() == 3);
        BackGroundImageResponse.BackGroundItem pastel = fragment.adapter.backgrounds.get(2);
        assertEquals("Pastel", pastel.getTitle());
        fragment.rcBackground.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        fragment.rcBackground.layout(0, 0, 1080, 4000);

        themeRow(2).findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(EDITOR, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(pastel.getFileImageDownloaded(0)).length() > 0);
    }

    @Test
    public void moreOpensAllImagesOfTheTheme() {
        fragment.rcBackground.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_more).performClick();

        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.albevio.addtextphoto.ui.imagechoose.MoreBackgroundActivity", more.getComponent().getClassName());
        BackGroundImageResponse.BackGroundItem theme = (BackGroundImageResponse.BackGroundItem)
                more.getSerializableExtra("com.albevio.addtextphotoEXTRA_MORE_BACKGROUND");
        assertEquals("Summer", theme.getTitle());
    }

    @Test
    public void aPixabayPickIsDownloadedThenOpensTheEditor() {
        Intent picked = new Intent()
                .putExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE", LocalHosts.baseUrl() + "/files/tulip.png")
                .putExtra("com.albevio.addtextphotoEXTRA_ID_PIXABAY", 1003L);

        fragment.onActivityResult(234, Activity.RESULT_OK, picked);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(EDITOR, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(FileUtils.getMyCreateDirectory(activity), "pixabay/1003.jpg").length() > 0);
    }

    @Test
    public void anUnsplashPickIsDownloadedThenOpensTheEditor() {
        UnsplashPhoto photo = new Gson().fromJson(
                "{\"id\":\"1004\",\"links\":{\"download_location\":\"https://api.unsplash.com/photos/1004/download\"}}",
                UnsplashPhoto.class);

        fragment.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra("EXTRA_PHOTOS", photo));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(EDITOR, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(FileUtils.getMyCreateDirectory(activity), "unsplash/1004.jpg").length() > 0);
    }
}
