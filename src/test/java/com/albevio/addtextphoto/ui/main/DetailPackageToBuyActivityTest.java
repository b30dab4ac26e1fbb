package com.albevio.addtextphoto.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.source.DatabaseHolder;

/** A pack's detail screen: "Watch ads" for an unpaid user runs the shop's rewarded-ad flow (the ad stand-in has no ad). */
@RunWith(RobolectricTestRunner.class)
public class DetailPackageToBuyActivityTest {

    @Before
    public void reset() throws Exception {
        ShopActivityTest.resetStatics();
    }

    private static DetailPackageToBuyActivity openLeaves() throws Exception {
        GroupSticker leaves = new GroupSticker();
        leaves.setEventId(103);
        leaves.setEventName("Leaves");
        leaves.setNumber(3);
        leaves.setStickerArrayList(new ArrayList<>());
        leaves.setUrlZip("http://assets.example/minitextonphoto/sticker/leaves.zip");
        // The pack as the home screen's list stored it.
        Thread store = new Thread(() -> DatabaseHolder.getInstance().database.getGroupStickerDao().insert(leaves));
        store.start();
        store.join();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPackageToBuyActivity.class)
                .putExtra("com.albevio.addtextphotoEXTRA_GROUP_STICKER", leaves);
        DetailPackageToBuyActivity activity = Robolectric.buildActivity(DetailPackageToBuyActivity.class, intent).setup().get();
        ShopActivityTest.settle();
        assertEquals(View.VISIBLE, activity.cvWatchAds.getVisibility());
        assertEquals(View.GONE, activity.cvPro.getVisibility());
        return activity;
    }

    /** Online with no ad to show, the app's own rule ("lucky person") downloads the pack, as in the shop. */
    @Test
    public void watchAdsWithoutAnAdDownloadsThePack() throws Exception {
        DetailPackageToBuyActivity activity = openLeaves();

        activity.findViewById(R.id.cv_watch_ads).performClick();
        assertTrue(ShopActivityTest.waitFor(() -> activity.permissionGranted));

        assertTrue(new File(activity.getExternalFilesDir("Leaves"), "1.png").isFile());
        assertEquals(activity.getString(R.string.lbl_use_now), activity.tvWatchAds.getText().toString());
        assertFalse(activity.loadingDialog.isShowing());

        // "Use now" asks for the storage permissions, which the manifest declares.
        activity.findViewById(R.id.cv_watch_ads).performClick();
        List<String> declared = Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(declared.containsAll(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)));
    }

    @Test
    public void watchAdsOfflineTellsThereIsNoConnection() throws Exception {
        DetailPackageToBuyActivity activity = openLeaves();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        activity.findViewById(R.id.cv_watch_ads).performClick();
        ShopActivityTest.settle();

        assertEquals(activity.getString(R.string.cannot_connect_to_the_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(activity.permissionGranted);
        assertFalse(new File(activity.getExternalFilesDir("Leaves"), "1.png").exists());
    }
}
