package com.core.adslib.sdk.openbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.adslib.sdk.AdCallback;
import com.core.adslib.sdk.BaseAppAdsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash under the ads application: its countdown drives the progress bar, then no ad holds it up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseOpenApplication.class)
public class AppOpenManagerTest {

    private AppOpenManager manager;

    static class Progress implements MySplashProgressListener {
        int max = -1, last = -1, finished;

        @Override
        public void onStartProgress(int max) {
            this.max = max;
        }

        @Override
        public void onUpdateProgress(int progress) {
            last = progress;
        }

        @Override
        public void onFinishProgress() {
            finished++;
        }
    }

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field instance = InterSplashManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ((BaseOpenApplication) RuntimeEnvironment.getApplication()).initOnlyAppOpenAfterApplyer();
        manager = BaseOpenApplication.getAppOpenManager();
    }

    @Test
    public void countdownFeedsTheProgressBarUntilTheEnd() {
        Progress progress = new Progress();
        int[] countdownEnds = {0};
        manager.setProgressBarView(progress, () -> countdownEnds[0]++);
        assertEquals(100, progress.max);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(50, progress.last);
        assertEquals(0, progress.finished);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(100, progress.last);
        assertEquals(1, progress.finished);
        assertEquals(1, countdownEnds[0]);
    }

    @Test
    public void splashGoesOnToTheNextActionWhenNoInterstitialLoads() {
        manager.setSplashActivityName(BaseAppAdsActivity.class).setMainActivityName(Object.class);
        BaseAppAdsActivity splash = Robolectric.buildActivity(BaseAppAdsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InterSplashManager.getInstance().interstitialSplashLoadedOrFail());

        boolean[] next = {false};
        manager.showInterSplashWhenFinishProcess(splash, new AdCallback() {
            @Override
            public void onNextAction() {
                next[0] = true;
            }
        });
        assertTrue(next[0]);
        assertFalse(AppOpenManager.isIsShowingAd());
    }
}
