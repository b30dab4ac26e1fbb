package com.albevio.addtextphoto.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.ui.store.ShopActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A pack's detail screen: a watch-ads pack stays locked for an unpaid user (the ad stand-in has no ad). */
@RunWith(RobolectricTestRunner.class)
public class DetailPackageToBuyActivityTest {

    @Before
    public void reset() throws Exception {
        ShopActivityTest.resetStatics();
    }

    @Test
    public void watchAdsPackStaysLocked() throws Exception {
        GroupSticker leaves = new GroupSticker();
        leaves.setEventId(103);
        leaves.setEventName("Leaves");
        leaves.setNumber(3);
        leaves.setUrlZip("http://assets.example/minitextonphoto/sticker/leaves.zip");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPackageToBuyActivity.class)
                .putExtra("com.albevio.addtextphotoEXTRA_GROUP_STICKER", leaves);
        DetailPackageToBuyActivity activity = Robolectric.buildActivity(DetailPackageToBuyActivity.class, intent).setup().get();
        ShopActivityTest.settle();
        assertEquals(View.VISIBLE, activity.cvWatchAds.getVisibility());
        assertEquals(View.GONE, activity.cvPro.getVisibility());

        activity.findViewById(R.id.cv_watch_ads).performClick();
        ShopActivityTest.settle();
        assertEquals(activity.getString(R.string.lbl_watch_ads), activity.tvWatchAds.getText().toString());
        assertFalse(activity.permissionGranted);
        assertFalse(new File(activity.getExternalFilesDir("Leaves"), "1.png").exists());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
