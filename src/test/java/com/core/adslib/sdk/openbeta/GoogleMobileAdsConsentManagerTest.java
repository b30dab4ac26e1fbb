package com.core.adslib.sdk.openbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.ump.FormError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash's consent step decides whether ads may be requested at all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleMobileAdsConsentManagerTest {

    private Activity activity;
    private GoogleMobileAdsConsentManager consent;
    private int calls;
    private FormError error;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field instance = GoogleMobileAdsConsentManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AppContext.create(activity);
        consent = GoogleMobileAdsConsentManager.getInstance(activity);
    }

    @After
    public void tearDown() {
        AdsTestUtils.setIsAdsTest(false);
    }

    private void gather() {
        consent.gatherConsentFromSplash(activity, "app-id", e -> {
            calls++;
            error = e;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void outsideTheEeaAdsMayBeRequested() {
        gather();
        assertEquals(1, calls);
        assertTrue(consent.canRequestAds());
        assertFalse(consent.isPrivacyOptionsRequired());
    }

    @Test
    public void inTheEeaAFormIsReadyAndAdsWaitForConsent() {
        AdsTestUtils.setIsAdsTest(true);
        gather();
        assertEquals(1, calls);
        assertNull(error);
        assertFalse(consent.canRequestAds());
    }

    @Test
    public void offlineTheUpdateFailsAndAdsStayOff() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        gather();
        assertEquals(1, calls);
        assertEquals(FormError.ErrorCode.INTERNET_ERROR, error.getErrorCode());
        assertFalse(consent.canRequestAds());
    }
}
