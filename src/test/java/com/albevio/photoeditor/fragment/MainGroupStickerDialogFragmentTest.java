package com.albevio.photoeditor.fragment;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.openEditor;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.snapshot;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.photoeditor.PhotoEditorView;
import com.albevio.photoeditor.fragment.adapter.AdapterStickerItem;
import com.albevio.photoeditor.widget.StickerGroupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import app.ui.photoeditor.StickerGroupPagerAdapter;
import editor.EditorController;
import sticker.AlphaSticker;
import sticker.StickerView2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainGroupStickerDialogFragmentTest {
    private EditTextOnPhotoActivity editor;
    private MainGroupStickerDialogFragment dialog;

    @Before
    public void openStickers() throws Exception {
        editor = openEditor();
        dialog = new MainGroupStickerDialogFragment();
        dialog.show(editor.getSupportFragmentManager(), "stickers");
        // the groups come from the database on a background thread
        waitFor(() -> dialog.mViewpager != null && dialog.mViewpager.getAdapter() != null);
    }

    private static SeekBar seekBar(View view) {
        if (view instanceof SeekBar) return (SeekBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = seekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTappedStickerGoesOnThePictureAndItsOpacityChanges() {
        StickerGroupView group = ((StickerGroupPagerAdapter) dialog.mViewpager.getAdapter()).groups.get(0);
        RecyclerView stickers = group.findViewById(R.id.rc_child_sticker);
        // a cell takes taps once its thumbnail has loaded
        waitFor(() -> stickers.findViewHolderForAdapterPosition(0) != null
                && ((AdapterStickerItem.StickerItemViewHolder) stickers.findViewHolderForAdapterPosition(0)).bitmap != null);
        PhotoEditorView view = EditorController.getInstance().host.editorView;
        Bitmap before = snapshot(view);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        StickerView2 layer = EditorController.getInstance().host.stickerView;
        assertEquals(1, layer.stickers.size());
        Bitmap opaque = snapshot(view);
        assertFalse(before.sameAs(opaque));

        AlphaSticker sticker = (AlphaSticker) layer.getCurrentSticker();
        MainBottomStickerOpacity panel = new MainBottomStickerOpacity();
        editor.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        idle();
        SeekBar bar = seekBar(panel.requireView());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 4f, bar.getHeight() / 2f, 0));
        assertTrue(sticker.alpha < 255);
        assertEquals(bar.getProgress(), sticker.alpha);
        idle();
        assertFalse(opaque.sameAs(snapshot(view)));
        // the bar's far end makes it fully opaque again
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        assertEquals(255, sticker.alpha);
        assertTrue(opaque.sameAs(snapshot(view)));
    }

    @Test
    public void aProGroupOnlyOffersProAndStaysLocked() {
        GroupSticker pro = new GroupSticker();
        pro.setPro(true);
        MainGroupStickerDialogFragment.updatePurchaseUi(dialog, pro);
        assertEquals(View.GONE, dialog.cvWatchAds.getVisibility());
        assertEquals(View.VISIBLE, dialog.cvGetPro.getVisibility());

        dialog.currentSticker = pro;
        dialog.cvGetPro.performClick();
        idle();
        assertNotNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(pro.isDownloaded());
    }

    @Test
    public void aWatchAdGroupStaysLockedOffline() {
        ConnectivityManager cm = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
        GroupSticker free = new GroupSticker();
        MainGroupStickerDialogFragment.updatePurchaseUi(dialog, free);
        assertEquals(View.VISIBLE, dialog.cvWatchAds.getVisibility());

        dialog.currentSticker = free;
        dialog.cvWatchAds.performClick();
        idle();
        assertEquals(editor.getString(R.string.cannot_connect_to_the_internet), ShadowToast.getTextOfLatestToast());
        assertNull(dialog.rewardAdsUtils);
    }
}
