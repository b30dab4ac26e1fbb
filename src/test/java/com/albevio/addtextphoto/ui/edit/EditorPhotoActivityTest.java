package com.albevio.addtextphoto.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.store.ShopActivityTest;
import app.data.source.DatabaseHolder;
import java.util.ArrayList;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.data.db.entity.Photo;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.features.addtext.TextEditorDialogFragment;
import com.fenrofen.photosdk.features.filters.FilterUtils;
import com.fenrofen.photosdk.photomain.PhotoEditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The photo editor opened on a photo: a brush stroke, a text, a sticker, a blur, the overlays, a crop and a
 * rotate reach the saved picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPhotoActivityTest {

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(done.getAsBoolean());
    }

    /** The photo editor opened on a small 40 x 30 picture, as the photo chooser hands it on, once it shows it. */
    static EditorPhotoActivity openOnSmallPicture(Application app) throws Exception {
        File file = new File(app.getCacheDir(), "small.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditorPhotoActivity.class).putExtra("SELECTED_PHOTOS", Uri.fromFile(file));
        EditorPhotoActivity activity = Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
        PhotoEditorView editor = activity.findViewById(R.id.photoEditorView);
        waitFor(() -> editor.getCurrentBitmap() != null);
        return activity;
    }

    static void clickItem(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogView(Activity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.requireView();
    }

    /** Editing changed the photo (compared with a copy taken before). */
    static Bitmap changed(PhotoEditorView view, Bitmap before) {
        Bitmap now = view.getCurrentBitmap();
        assertTrue(before.getWidth() != now.getWidth() || !before.sameAs(now));
        return now.copy(Bitmap.Config.ARGB_8888, false);
    }

    static boolean reddish(int color) {
        return Color.red(color) > 150 && Color.red(color) - 60 > Math.max(Color.green(color), Color.blue(color));
    }

    @Test
    public void editsReachTheSavedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.create(app);
        Bitmap grey = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditorPhotoActivity.class)
                .putExtra("SELECTED_PHOTOS", Uri.fromFile(file))
                .putExtra("PREVIEW_PHOTO", false)
                .putExtra("IS_BEAUTY_DETECT", false);
        EditorPhotoActivity activity = Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
        PhotoEditorView editor = activity.findViewById(R.id.photoEditorView);
        waitFor(() -> editor.getCurrentBitmap() != null && editor.getWidth() > 0);
        Bitmap before = editor.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, false);

        // Brush: a red line across the middle
        clickItem(activity.getWindow().getDecorView(), R.id.rvConstraintTools, 0);
        clickItem(activity.getWindow().getDecorView(), R.id.rvColorBush, 2);
        long t = SystemClock.uptimeMillis();
        float y = editor.getHeight() / 2f;
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, editor.getWidth() / 2f, y, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, editor.getWidth() - 2, y, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, editor.getWidth() - 2, y, 0));
        activity.findViewById(R.id.imgSaveBrush).performClick();
        waitFor(() -> reddish(editor.getCurrentBitmap().getPixel(2, editor.getCurrentBitmap().getHeight() / 2)));
        before = changed(editor, before);

        // Text
        clickItem(activity.getWindow().getDecorView(), R.id.rvConstraintTools, 1);
        View text = dialogView(activity, TextEditorDialogFragment.TAG);
        ((EditText) text.findViewById(R.id.sdk_add_text_input)).setText("Hello");
        text.findViewById(R.id.sdk_add_text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.getStickers().size());
        activity.findViewById(R.id.imgSaveText).performClick();
        waitFor(() -> editor.getStickers().isEmpty());
        before = changed(editor, before);

        // Sticker: chosen in the sticker list
        clickItem(activity.getWindow().getDecorView(), R.id.rvConstraintTools, 2);
        Bitmap star = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        star.eraseColor(Color.BLUE);
        activity.onStickerAction(0, null, star);
        assertEquals(1, editor.getStickers().size());
        activity.findViewById(R.id.imgSaveSticker).performClick();
        waitFor(() -> editor.getStickers().isEmpty());
        before = changed(editor, before);

        // Blur all but a spot on the stroke's lower edge: the edge stays sharp in the spot and softens elsewhere
        int left = before.getWidth() / 4, right = before.getWidth() * 3 / 4, edge = before.getHeight() / 2;
        while (Color.alpha(before.getPixel(right, edge + 1)) == 255) edge++;
        clickItem(activity.getWindow().getDecorView(), R.id.rvConstraintTools, 9);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SplashDialog") != null);
        ImageView preview = dialogView(activity, "SplashDialog").findViewById(R.id.sdk_effect_preview);
        float[] spot = {left, edge};
        preview.getImageMatrix().mapPoints(spot);
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, spot[0], spot[1], 0));
        preview.getRootView().findViewById(R.id.sdk_effect_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap blurred = changed(editor, before);
        assertEquals(before.getPixel(left, edge), blurred.getPixel(left, edge));
        assertNotEquals(before.getPixel(right, edge), blurred.getPixel(right, edge));
        before = blurred;

        // Overlays: each one chosen and applied blends its image into the picture
        RecyclerView overlays = activity.findViewById(R.id.rvOverlayView);
        for (int overlay = 1; overlay < FilterUtils.OVERLAY_CONFIG.length; overlay++) {
            RecyclerView.Adapter<?> old = overlays.getAdapter();
            clickItem(activity.getWindow().getDecorView(), R.id.rvConstraintTools, 6);
            waitFor(() -> overlays.getAdapter() != old);
            clickItem(activity.getWindow().getDecorView(), R.id.rvOverlayView, overlay);
            activity.findViewById(R.id.imgSaveOverlay).performClick();
            Bitmap shown = before;
            waitFor(() -> !shown.sameAs(editor.getCurrentBitmap()));
            before = changed(editor, before);
        }

        // Crop 4:3 after a quarter turn (under Robolectric the media store decodes the photo to a 100x100 stub)
        clickItem(activity.getWindow().getDecorView(), R.id.rvConstraintTools, 3);
        View crop = dialogView(activity, "CropDialogFragment");
        crop.findViewById(R.id.sdk_crop_rotate).performClick();
        clickItem(crop, R.id.sdk_crop_ratios, 2);
        crop.findViewById(R.id.sdk_effect_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int w = editor.getCurrentBitmap().getWidth(), h = editor.getCurrentBitmap().getHeight();
        assertEquals(before.getHeight(), w);
        assertEquals(w * 3 / 4, h);

        // Save: the picture goes to the media store and the editor returns it
        // the first media entry of the run
        Uri expected = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(expected, saved);
        activity.findViewById(R.id.btnSavePhoto).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Photo photo = shadowOf(activity).getResultIntent().getParcelableExtra("PREVIEW_PHOTO_PATH");
        assertEquals(expected, photo.getContentUri());
        Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertEquals(w, picture.getWidth());
        assertEquals(h, picture.getHeight());
        // the stroke, turned upright by the rotation, runs down the middle; the sticker sits in the centre
        assertTrue(reddish(picture.getPixel(w / 2, 2)));
        int centre = picture.getPixel(w / 2, h / 2);
        assertTrue(Color.blue(centre) > 150 && Color.red(centre) < 100);
    }

    @Test
    public void backAfterACancelledColourSplashAsksBeforeLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.create(app);
        EditorPhotoActivity activity = openOnSmallPicture(app);
        clickItem(activity.getWindow().getDecorView(), R.id.rvConstraintTools, 11); // Color
        dialogView(activity, "SplashDialog").getRootView().findViewById(R.id.sdk_effect_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedSaveReturnsNoPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.create(app);
        EditorPhotoActivity activity = openOnSmallPicture(app);
        // the media store refuses the picture
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new java.io.OutputStream() {
                    @Override
                    public void write(int b) throws java.io.IOException {
                        throw new java.io.IOException("disk full");
                    }
                });
        activity.findViewById(R.id.btnSavePhoto).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPurchasersSaveReturnsThePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.create(app);
        AdsTestUtils.setInAppPurchase(app, true);
        try {
            EditorPhotoActivity activity = openOnSmallPicture(app);
            Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
            shadowOf(app.getContentResolver()).registerOutputStream(saved, new ByteArrayOutputStream());
            activity.findViewById(R.id.btnSavePhoto).performClick();
            waitFor(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Photo photo = shadowOf(activity).getResultIntent().getParcelableExtra("PREVIEW_PHOTO_PATH");
            assertEquals(saved, photo.getContentUri());
        } finally {
            AdsTestUtils.setInAppPurchase(app, false);
        }
    }

    @Test
    @Config(application = BaseApplication.class)
    public void aPurchaserDownloadsAStickerPackFromTheStickerTool() throws Exception {
        ShopActivityTest.resetStatics();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreference.preferences.edit().putBoolean("IS_APP_PURCHASED", true).commit();
        try {
            EditorTestSupport.online(app);
            File preview = new File(app.getCacheDir(), "leaf.png");
            try (FileOutputStream out = new FileOutputStream(preview)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<com.albevio.addtextphoto.data.db.entity.Sticker> previews = new ArrayList<>();
            previews.add(new com.albevio.addtextphoto.data.db.entity.Sticker("leaf", "", "", false, false, preview.getPath(), false));
            GroupSticker leaves = new GroupSticker(103, "Leaves", "", null, false, previews, false);
            leaves.setUrlZip("http://assets.example/minitextonphoto/sticker/leaves.zip");
            Thread store = new Thread(() -> DatabaseHolder.getInstance().database.getGroupStickerDao().insert(leaves));
            store.start();
            store.join();
            EditorPhotoActivity activity = openOnSmallPicture(app);
            waitFor(() -> activity.pagerAdapter != null);
            clickItem(activity.getWindow().getDecorView(), R.id.rvConstraintTools, 2);
            clickItem(activity.getWindow().getDecorView(), R.id.recycler_tab_layout, 1); // the tab after the bundled emoji
            assertEquals(1, ((ViewPager) activity.findViewById(R.id.sticker_viewpaper)).getCurrentItem());

            // the pack's page covers its previews (a touch on one places nothing), offers the download, and it
            // downloads without an ad
            View page = (View) activity.pagerAdapter.purchaseView.getParent();
            RecyclerView list = page.findViewById(com.albevio.addtextphoto.R.id.rv);
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && ((com.albevio.addtextphoto.ui.edit.adapter
                    .StickerAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).bitmap != null);
            View leaf = list.findViewHolderForAdapterPosition(0).itemView;
            long t = SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, leaf.getLeft() + 5, leaf.getTop() + 5, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, leaf.getLeft() + 5, leaf.getTop() + 5, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((PhotoEditorView) activity.findViewById(R.id.photoEditorView)).getStickers().isEmpty());
            View download = activity.pagerAdapter.watchAdsCard;
            assertTrue(download.isShown());
            download.performClick();
            waitFor(() -> activity.pagerAdapter.groups.get(1).isDownloaded());
            assertTrue(new File(activity.getExternalFilesDir("Leaves"), "1.png").isFile());
        } finally {
            SharedPreference.preferences.edit().remove("IS_APP_PURCHASED").commit();
        }
    }
}
