package com.albevio.addtextphoto.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.main.MainActivity;
import com.albevio.addtextphoto.ui.store.ShopActivityTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The program starts as Android starts it: the Application, the launcher splash, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NewSplashActivityTest {

    /** A fresh process (nothing an earlier test left: lifecycle's factory keeps the first Application it saw) whose
     *  package has a signing certificate, as an installed one always has (the splash logs its hash). */
    private static void freshStart() throws Exception {
        ShopActivityTest.resetStatics();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{new Signature("0a0b0c0d")};
    }

    @Test
    public void splashCountsDownThenOpensTheHomeScreen() throws Exception {
        freshStart();
        NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        for (int i = 0; i < 40 && !splash.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue(splash.isFinishing());
        assertFalse(SharedPreference.preferences.getBoolean("KEY_FIRST_OPEN_APP", true));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView stickerRow = home.findViewById(R.id.rl_scroll);
        assertTrue(stickerRow.getLayoutManager() != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_create_text).getVisibility());
        assertFalse(home.isFinishing());
    }

    /** Left during its countdown (home button) and back after it ended: with no app-open ad to show, the splash goes on. */
    @Test
    public void aSplashLeftDuringItsCountdownOpensTheHomeScreenOnReturn() throws Exception {
        freshStart();
        ActivityController<NewSplashActivity> controller = Robolectric.buildActivity(NewSplashActivity.class).setup();
        controller.pause().stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(controller.get().isFinishing());

        controller.restart().start().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
