package com.core.adslib.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.openbeta.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** No rewarded video ever loads, so nothing is unlocked through it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneRewardAdsUtilsTest {

    static class Reward implements RewardedVideoListener {
        int failed, retry, unlocked;

        @Override
        public void onRewardedVideoAdLoadedFail() {
            failed++;
        }

        @Override
        public void onRetryVideoReward() {
            retry++;
        }

        @Override
        public void onUnlockFeatures() {
            unlocked++;
        }
    }

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AppContext.create(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void rewardStaysLockedWhenNoVideoLoads() {
        OneRewardAdsUtils rewards = new OneRewardAdsUtils(activity, activity.getLifecycle());
        rewards.init();
        shadowOf(Looper.getMainLooper()).idle();

        Reward reward = new Reward();
        rewards.loadAndShowNow(reward);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        assertEquals(1, reward.failed);
        assertEquals(0, reward.unlocked);
        assertEquals(0, reward.retry);
    }

    @Test
    public void offlineFailsAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Reward reward = new Reward();
        new OneRewardAdsUtils(activity, activity.getLifecycle()).loadAndShowNow(reward);

        assertEquals(1, reward.failed);
        assertEquals(0, reward.unlocked);
    }
}
