package com.albevio.addtextphoto.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.main.MainActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;


import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageDialogFragmentTest {
    private final Locale startLocale = Locale.getDefault();

    /** The preferences object outlives the test's application, so the chosen language is taken back. */
    @After
    public void restoreLanguage() {
        SharedPreference.preferences.edit().remove("com.albevio.addtextphotoLANGUAGE_SELECTED")
                .remove("KEY_SELECTED_LANGUAGE_POSITION").commit();
        Locale.setDefault(startLocale);
    }

    @Test
    public void chosenLanguageIsSavedAndAppliesAfterTheRestart() throws Exception {
        // ButterKnife's click debounce is one static flag that a main-looper message sets again after a click;
        // Robolectric drops that message when a test ends right after a click, so later clicks would be ignored.
        butterknife.internal.ClickDebounce.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChangeLanguageDialogFragment dialog = new ChangeLanguageDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "ChangeLanguageDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Default", dialog.adapter.filteredLanguages.get(0));

        // The search field narrows the list (the filter publishes on the main thread).
        dialog.searchView.searchEditText.setText("deutsch");
        for (int i = 0; i < 50 && dialog.adapter.filteredLanguages.size() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Deutsch", dialog.adapter.filteredLanguages.get(0));
        assertEquals(1, dialog.adapter.filteredLanguages.size());
        // the field hands its text to whichever listener it is given
        String[] heard = new String[1];
        dialog.searchView.setOnQueryTextListener(text -> { heard[0] = text; return true; });
        dialog.searchView.searchEditText.setText("de");
        assertEquals("de", heard[0]);

        dialog.adapter.selectedLanguage = "Deutsch";
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        assertEquals("Deutsch", SharedPreference.preferences.getString("KEY_SELECTED_LANGUAGE_POSITION", null));
        assertEquals("de", SharedPreference.preferences.getString("com.albevio.addtextphotoLANGUAGE_SELECTED", null));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
