package com.albevio.addtextphoto.ui.image_server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.albevio.addtextphoto.data.network.model.PixabayImage;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Pixabay picker searching the local replacement server (22 images are tagged "pattern", 20 a
 * page; none "volcano").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PixabayPickerActivityTest {

    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends PixabayPickerActivity> T open(Class<T> screen, String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_QUERY_SEARCH", query);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void pixabaySearchShowsTheNextPageAtTheEndOfTheGridAndSaysWhenNothingIsFound() {
        PixabayPickerActivity activity = open(PixabayPickerActivity.class, "pattern");
        idleUntil(() -> activity.pixabayImages.size() == 20);
        assertEquals(20, activity.recyclerView.getAdapter().getItemCount());

        activity.recyclerView.scrollToPosition(19);
        idleUntil(() -> activity.pixabayImages.size() == 22);
        assertEquals(22, activity.recyclerView.getAdapter().getItemCount());

        activity.search("volcano");
        idleUntil(() -> activity.noResults.getVisibility() == View.VISIBLE);
        assertTrue(activity.pixabayImages.isEmpty());
        assertEquals(View.VISIBLE, activity.noResults.getVisibility());
        // the searches are saved; the next picker lists the latest first
        PixabayPickerActivity next = open(PixabayPickerActivity.class, "pattern");
        assertEquals("volcano", next.recentSearchAdapter.getRecentSearches().get(0));
        // its search ends here, not in the next test
        idleUntil(() -> next.pixabayImages.size() == 20);
    }

    @Test
    public void aTappedPixabayImageGoesBackToTheCallerAsItsUrlAndId() {
        PixabayPickerActivity activity = open(PixabayPickerActivity.class, "red rose");
        idleUntil(() -> activity.pixabayImages.size() == 1);
        PixabayImage image = (PixabayImage) activity.pixabayImages.get(0);

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(image.getWebformatURL(), result.getStringExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE"));
        assertEquals(1001L, result.getLongExtra("com.albevio.addtextphotoEXTRA_ID_PIXABAY", -1));
    }
}
