package com.albevio.photoeditor.fragment;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.openEditor;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.snapshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.CropActivity;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.filter.FilterActivity;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.photoeditor.PhotoEditorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import editor.EditorController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainDetailEditBackgroundFragmentTest {
    private EditTextOnPhotoActivity editor;
    private MainDetailEditBackgroundFragment panel;

    @Before
    public void openPanel() throws Exception {
        editor = openEditor();
        panel = new MainDetailEditBackgroundFragment();
        editor.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
    }

    private void click(int id) {
        panel.requireView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void flipAndRotateTurnThePictureTheEditorSaves() {
        PhotoEditorView view = EditorController.getInstance().host.editorView;
        ImageView source = view.getSource();
        int y = source.getTop() + source.getHeight() / 2;
        int left = source.getLeft() + source.getWidth() / 4;
        int right = source.getLeft() + source.getWidth() * 3 / 4;
        assertEquals(Color.RED, snapshot(view).getPixel(left, y));

        click(R.id.flip_h);
        Bitmap flipped = snapshot(view);
        assertEquals(Color.BLUE, flipped.getPixel(left, y));
        assertEquals(Color.RED, flipped.getPixel(right, y));
        click(R.id.flip_h);
        assertEquals(Color.RED, snapshot(view).getPixel(left, y));

        click(R.id.flip_v);
        assertEquals(-180f, source.getRotationX(), 0f);

        click(R.id.rotate);
        assertEquals(90f, source.getRotation(), 0f);
        assertEquals(90f, view.getBrushDrawingView().getRotation(), 0f);
        click(R.id.rotate);
        click(R.id.rotate);
        // 270 degrees is kept as -90
        assertEquals(-90f, source.getRotation(), 0f);
    }

    @Test
    public void cropFilterAndReplaceOpenTheirScreensForTheEditor() {
        click(R.id.layout_crop);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(22, crop.requestCode);

        click(R.id.layout_filter);
        ShadowActivity.IntentForResult filter = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals(21, filter.requestCode);

        click(R.id.layout_exchange);
        ShadowActivity.IntentForResult replace = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MainImageChooseActivity.class.getName(), replace.intent.getComponent().getClassName());
        assertEquals(20, replace.requestCode);
        assertTrue(replace.intent.getBooleanExtra("com.albevio.addtextphotoEXTRA_UPDATE_IMAGE_BACKGROUND", false));
    }
}
