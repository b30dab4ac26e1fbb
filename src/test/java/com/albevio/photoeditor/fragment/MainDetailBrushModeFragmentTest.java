package com.albevio.photoeditor.fragment;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.fragment;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.openEditor;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.snapshot;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.photoeditor.PhotoEditorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import editor.DrawingView;
import editor.EditorController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainDetailBrushModeFragmentTest {
    private EditTextOnPhotoActivity editor;
    private MainBottomButtonFragment bar;
    private PhotoEditorView view;
    private DrawingView drawing;
    private int x;
    private int y;

    @Before
    public void openBrush() throws Exception {
        editor = openEditor();
        bar = fragment(editor, MainBottomButtonFragment.class);
        bar.requireView().findViewById(R.id.layout_brush_mode).performClick();
        idle();
        view = EditorController.getInstance().host.editorView;
        drawing = EditorController.getInstance().host.drawingView;
        // on the stroke of swipe(), over the red half of the picture
        x = drawing.getLeft() + drawing.getWidth() * 3 / 10;
        y = drawing.getTop() + drawing.getHeight() / 2;
    }

    @Test
    public void aStrokeGoesOnThePictureAndTheEraserTakesItOut() {
        assertNotNull(fragment(editor, MainDetailBrushModeFragment.class));
        swipe(drawing);
        assertNotEquals(Color.RED, snapshot(view).getPixel(x, y));

        bar.requireView().findViewById(R.id.layout_eraser_mode).performClick();
        idle();
        swipe(drawing);
        assertEquals(Color.RED, snapshot(view).getPixel(x, y));
    }

    @Test
    public void cancelTakesBackTheStrokesOfThePanel() {
        MainDetailBrushModeFragment panel = fragment(editor, MainDetailBrushModeFragment.class);
        swipe(drawing);
        panel.requireView().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals(Color.RED, snapshot(view).getPixel(x, y));
    }

    @Test
    public void afterApplyTheBrushStopsDrawing() {
        MainDetailBrushModeFragment panel = fragment(editor, MainDetailBrushModeFragment.class);
        swipe(drawing);
        panel.requireView().findViewById(R.id.btn_apply).performClick();
        idle();
        Bitmap applied = snapshot(view);
        // a finger across the picture once the panel is closed draws nothing
        long t = SystemClock.uptimeMillis();
        int top = drawing.getTop() + drawing.getHeight() / 4;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, drawing.getLeft() + 10, top, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, drawing.getRight() - 10, top, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, drawing.getRight() - 10, top, 0));
        idle();
        assertTrue(applied.sameAs(snapshot(view)));
    }
}
