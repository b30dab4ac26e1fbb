package com.core.adslib.sdk.important;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** No banner ever loads: the container keeps its placeholder (or is hidden when offline). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdsManagerWithPlaceholderTest {

    private FragmentActivity activity;
    private BannerContainerWithPlaceholder container;
    private ConnectivityManager cm;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        container = new BannerContainerWithPlaceholder(activity, Robolectric.buildAttributeSet().build());
        // what inflating it from a layout would do once its children are in
        java.lang.reflect.Method finish = View.class.getDeclaredMethod("onFinishInflate");
        finish.setAccessible(true);
        finish.invoke(container);
        activity.setContentView(container);
    }

    @Test
    public void placeholderStaysWhenNoBannerLoads() {
        new BannerAdsManagerWithPlaceholder(activity, "banner-id", container, true, false).initAdaptiveBanner();
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, container.shimmer.getVisibility());
        assertEquals(0, container.frAdsContainer.getChildCount());
    }

    @Test
    public void offlineHidesTheContainer() {
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        new BannerAdsManagerWithPlaceholder(activity, "banner-id", container, false, false).initAdaptiveBanner();

        assertEquals(View.GONE, container.getVisibility());
    }
}
