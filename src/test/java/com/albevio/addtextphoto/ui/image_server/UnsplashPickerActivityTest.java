package com.albevio.addtextphoto.ui.image_server;

import static com.albevio.addtextphoto.ui.image_server.PixabayPickerActivityTest.idleUntil;
import static com.albevio.addtextphoto.ui.image_server.PixabayPickerActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.EditorTestSupport;
import com.albevio.addtextphoto.data.network.model.UnsplashPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Unsplash picker searching the local replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnsplashPickerActivityTest {

    @Test
    public void aSearchShowsTheNextPageAtTheEndOfTheGridAndSaysWhenNothingIsFound() {
        UnsplashPickerActivity activity = open(UnsplashPickerActivity.class, "pattern");
        idleUntil(() -> activity.unsplashImages.size() == 20);

        activity.recyclerView.scrollToPosition(19);
        idleUntil(() -> activity.unsplashImages.size() == 22);
        assertEquals(22, activity.recyclerView.getAdapter().getItemCount());

        activity.search("volcano");
        idleUntil(() -> activity.noResults.getVisibility() == View.VISIBLE);
        assertTrue(activity.unsplashImages.isEmpty());
    }

    @Test
    public void aTappedPhotoGoesBackToTheCaller() {
        UnsplashPickerActivity activity = open(UnsplashPickerActivity.class, "cat");
        idleUntil(() -> activity.unsplashImages.size() == 1);

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UnsplashPhoto photo = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_PHOTOS");
        assertEquals("1007", photo.getId());
        assertTrue(photo.getLinks().getDownload_location().endsWith("/photos/1007/download"));
    }

    @Test
    public void aFailedSearchShowsTheErrorMessage() {
        UnsplashPickerActivity activity = open(UnsplashPickerActivity.class, "cat");
        idleUntil(() -> activity.unsplashImages.size() == 1);

        // the server refuses a search without words
        activity.requestPage(1, "");
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.some_error), ShadowToast.getTextOfLatestToast());
    }

    /** Opened offline from the backgrounds' card (no query), its "Try again" back online searches the default words. */
    @Test
    public void tryAgainBackOnlineSearchesTheDefaultQuery() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        UnsplashPickerActivity activity = Robolectric.buildActivity(UnsplashPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnsplashPickerActivity.class)).setup().get();
        View tryAgain = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);

        shadowOf(cm).setActiveNetworkInfo(online);
        EditorTestSupport.online(RuntimeEnvironment.getApplication());
        tryAgain.performClick();
        idleUntil(() -> !activity.unsplashImages.isEmpty() || activity.noResults.getVisibility() == View.VISIBLE);

        assertTrue(!activity.unsplashImages.isEmpty() || activity.noResults.getVisibility() == View.VISIBLE);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
