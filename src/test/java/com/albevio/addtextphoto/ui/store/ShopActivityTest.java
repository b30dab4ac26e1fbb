package com.albevio.addtextphoto.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.iap.BillingClientLifecycle;
import com.albevio.addtextphoto.ui.store.adapter.AdapterShopSticker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.data.source.DatabaseHolder;

/** The shop lists the packs of the content server (its local stand-in) and downloads them. */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @Before
    @After
    public void reset() throws Exception {
        System.clearProperty("localserver.url");
        resetStatics();
    }

    /** Clears what an earlier test in this JVM leaves behind: the database, billing and preference singletons, ButterKnife's click
     *  debounce (its re-enable post dies with the old looper) and lifecycle's factory holding the old Application. */
    public static void resetStatics() throws Exception {
        DatabaseHolder.instance = null;
        TextOnPhotoDatabase.instance = null;
        BillingClientLifecycle.instance = null;
        SharedPreference.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preference", 0);
        butterknife.internal.ClickDebounce.reset();
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets queued work (background threads, main-thread posts, short delays) run for about 2 s. */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static RecyclerView stickerList(ShopActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment && ((ShopFragment) fragment).menuStyle == MenuStyle.STICKER) {
                return ((ShopFragment) fragment).rvParent;
            }
        }
        return null;
    }

    private static AdapterShopSticker.MyShopViewHolder row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            AdapterShopSticker.MyShopViewHolder holder = (AdapterShopSticker.MyShopViewHolder) list.findViewHolderForAdapterPosition(i);
            if (holder != null && name.equals(holder.sticker.getEventName())) {
                return holder;
            }
        }
        return null;
    }

    private static ShopActivity openShop() throws Exception {
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertTrue(waitFor(() -> stickerList(activity) != null && stickerList(activity).getAdapter() != null));
        return activity;
    }

    @Test
    public void listsTheServersStickerPacks() throws Exception {
        RecyclerView list = stickerList(openShop());
        assertEquals(3, list.getAdapter().getItemCount());
        AdapterShopSticker.MyShopViewHolder stars = row(list, "Stars");
        assertNotNull(stars);
        assertEquals(View.VISIBLE, stars.btnDownload.getVisibility());
        assertEquals(View.INVISIBLE, stars.tvWatchAd.getVisibility());
    }

    @Test
    public void freePackDownloadsUnzipsAndIsMarkedDownloaded() throws Exception {
        ShopActivity activity = openShop();
        AdapterShopSticker.MyShopViewHolder hearts = row(stickerList(activity), "Hearts");
        hearts.tvWatchAd.performClick();
        assertTrue(waitFor(() -> {
            GroupSticker stored = Executors.newSingleThreadExecutor().submit(
                    () -> DatabaseHolder.getInstance().database.getGroupStickerDao().getStickerById(101)).get();
            return stored != null && stored.isDownloaded();
        }));
        assertTrue(new File(activity.getExternalFilesDir("Hearts"), "3.png").isFile());
    }

    @Test
    public void proPackSendsAnUnpaidUserToTheStore() throws Exception {
        ShopActivity activity = openShop();
        row(stickerList(activity), "Stars").btnDownload.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("StorePremiumActivity"));
        assertFalse(new File(activity.getExternalFilesDir("Stars"), "1.png").exists());
    }

    /** A purchaser's font downloads without the preview and its pack is stored as downloaded, for Manage packages. */
    @Test
    public void purchasersFontDownloadIsStoredAsADownloadedPack() throws Exception {
        SharedPreference.preferences.edit().putBoolean("IS_APP_PURCHASED", true).commit();
        ShopActivity activity = openShop();
        ShopFragment fonts = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment && ((ShopFragment) fragment).menuStyle == MenuStyle.FONT) {
                fonts = (ShopFragment) fragment;
            }
        }
        RecyclerView list = fonts.rvParent;
        assertTrue(waitFor(() -> list.getAdapter() != null));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView pack = list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.albevio.addtextphoto.R.id.rv_item);
        pack.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(waitFor(() -> Executors.newSingleThreadExecutor().submit(
                () -> DatabaseHolder.getInstance().database.getFontGroupDao().getDownloaded().size() == 1).get()));
    }

    @Test
    public void serverErrorShowsTheRetryPanel() throws Exception {
        System.setProperty("localserver.url", "http://127.0.0.1:1");
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.clNotInternet.getVisibility() == View.VISIBLE));
        System.clearProperty("localserver.url");
        activity.findViewById(com.albevio.addtextphoto.R.id.tvTryAgain).performClick();
        assertEquals(View.GONE, activity.clNotInternet.getVisibility());
        assertTrue(waitFor(() -> stickerList(activity).getAdapter() != null));
    }
}
