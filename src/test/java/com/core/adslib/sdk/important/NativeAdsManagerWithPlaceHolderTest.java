package com.core.adslib.sdk.important;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder;
import com.fenrofen.photosdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** No native ad ever loads: the home screen's container keeps its placeholder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdsManagerWithPlaceHolderTest {

    @Test
    public void placeholderStaysWhenNoNativeAdLoads() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NativeContainerWithPlaceholder container =
                new NativeContainerWithPlaceholder(activity, Robolectric.buildAttributeSet().build());
        // what inflating it from a layout would do once its children are in
        java.lang.reflect.Method finish = View.class.getDeclaredMethod("onFinishInflate");
        finish.setAccessible(true);
        finish.invoke(container);
        activity.setContentView(container);

        new NativeAdsManagerWithPlaceHolder(activity).initNativeAds("native-id", container, R.layout.layout_native_google_medium);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, container.shimmer.getVisibility());
        assertEquals(0, container.frAdsContainer.getChildCount());
    }
}
