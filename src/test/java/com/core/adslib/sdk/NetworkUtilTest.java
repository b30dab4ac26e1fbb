package com.core.adslib.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    private void setCapabilities(int... capabilities) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int c : capabilities) shadowOf(caps).addCapability(c);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void connectedNetworkWithInternet() {
        setCapabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        assertTrue(NetworkUtil.isNetworkConnect(context));
        assertTrue(NetworkUtil.isConnectInternet(context));
    }

    @Test
    public void connectedNetworkWithoutInternetCapability() {
        setCapabilities();
        assertTrue(NetworkUtil.isNetworkConnect(context));
        assertFalse(NetworkUtil.isConnectInternet(context));
    }

    @Test
    public void noNetwork() {
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
        assertFalse(NetworkUtil.isNetworkConnect(context));
        assertFalse(NetworkUtil.isConnectInternet(context));
    }
}
