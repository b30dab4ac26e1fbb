package com.albevio.addtextphoto.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.store.ShopActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subscription terms page: restore opens the store's subscriptions page. */
@RunWith(RobolectricTestRunner.class)
public class SubcriptionPolicyActivityTest {

    @Before
    public void reset() throws Exception {
        ShopActivityTest.resetStatics();
    }

    @Test
    public void restoreOpensTheSubscriptionsPage() {
        SubcriptionPolicyActivity activity = Robolectric.buildActivity(SubcriptionPolicyActivity.class).setup().get();
        activity.findViewById(R.id.tv_restore_purchase).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().startsWith("https://play.google.com/store/account/subscriptions"));
    }
}
