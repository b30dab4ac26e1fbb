package com.albevio.addtextphoto.ui.filter;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.photoeditor.PhotoFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import butterknife.internal.ClickDebounce;
import editor.EditorController;
import editor.FilterView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilterActivityTest {
    private FilterActivity screen;

    @Before
    public void openFilters() {
        ClickDebounce.reset();
        EditorController.getInstance().sourceBitmap = picture();
        EditorController.getInstance().resultBitmap = null;
        EditTextOnPhotoActivity.selectedFilter = null;
        screen = Robolectric.buildActivity(FilterActivity.class).setup().get();
        idle();
    }

    /** Taps the filter's cell (a cell's position is its filter's ordinal). */
    private void tapFilter(PhotoFilter filter) {
        RecyclerView list = screen.findViewById(R.id.rvFilterView);
        list.scrollToPosition(filter.ordinal());
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(filter.ordinal()).itemView.performClick();
        idle();
    }

    @Test
    public void appliedFilterComesBackAsTheNewPicture() {
        tapFilter(PhotoFilter.BLACK_WHITE);
        FilterView layer = screen.editor.editorView.filterView;
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(PhotoFilter.BLACK_WHITE, layer.currentEffect);

        screen.findViewById(R.id.btn_apply).performClick();
        // The GL renderer draws no frame under Robolectric (android.media.effect needs a GL context):
        // its filtered frame is handed to the layer's save callback as the GL thread would.
        Bitmap frame = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        layer.saveCallback.onBitmapReady(frame);
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertSame(frame, EditorController.getInstance().resultBitmap);
        assertSame(frame, screen.editor.editorView.getSourceBitmap());
        assertEquals(PhotoFilter.BLACK_WHITE, EditTextOnPhotoActivity.selectedFilter);
    }

    @Test
    public void theGammaSliderMovesTheWhitePointOnly() {
        tapFilter(PhotoFilter.BRIGHTNESS);
        tapFilter(PhotoFilter.GAMMA);
        assertEquals(0.1f, screen.currentEffect.parameters.get("black"));
        screen.seekbarView.setProgress(50);
        assertEquals(0.1f, screen.currentEffect.parameters.get("black"));
        assertEquals(0.5f, screen.currentEffect.parameters.get("white"));
    }

    @Test
    public void aLockedFilterIsUnlockedByItsFirstTap() {
        assertFalse(SharedPreference.getFilterUnlock().contains(PhotoFilter.NEGATIVE.filter));
        tapFilter(PhotoFilter.NEGATIVE);
        assertTrue(SharedPreference.getFilterUnlock().contains(PhotoFilter.NEGATIVE.filter));
        assertEquals(PhotoFilter.NEGATIVE, EditorController.getInstance().currentFilter);
        assertTrue(screen.adapter.unlockedFilters.contains(PhotoFilter.NEGATIVE.filter));
    }

    @Test
    public void cancelLeavesTheFilterThatWasApplied() {
        EditTextOnPhotoActivity.selectedFilter = PhotoFilter.SEPIA;
        tapFilter(PhotoFilter.BLACK_WHITE);
        screen.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(PhotoFilter.SEPIA, EditTextOnPhotoActivity.selectedFilter);
    }
}
