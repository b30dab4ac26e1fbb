package com.core.adslib.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.core.adslib.sdk.openbeta.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** No interstitial ever loads: a screen waiting on one is released at once and goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnePublisherInterstitialAdUtilsTest {

    static class Popup implements OnAdsPopupListener {
        int opened, closed;

        @Override
        public void onAdOpened() {
            opened++;
        }

        @Override
        public void onReloadPopupAds() {
        }

        @Override
        public void onAdsClose() {
            closed++;
        }
    }

    @Test
    public void withoutAnAdTheCloseCallbackContinuesTheFlow() {
        AppContext.create(RuntimeEnvironment.getApplication());
        BaseAppAdsActivity activity = Robolectric.buildActivity(BaseAppAdsActivity.class).setup().get();
        OnePublisherInterstitialAdUtils ads = new OnePublisherInterstitialAdUtils(activity, activity.getLifecycle());
        ads.init("inter-id");
        shadowOf(Looper.getMainLooper()).idle();

        Popup popup = new Popup();
        ads.showInterstitialAds(popup);
        ads.alwaysShowInterstitials(popup);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, popup.closed);
        assertEquals(0, popup.opened);
    }
}
