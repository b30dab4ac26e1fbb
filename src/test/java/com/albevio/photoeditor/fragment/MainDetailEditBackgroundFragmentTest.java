package com.albevio.photoeditor.fragment;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.openEditor;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.CropActivity;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.filter.FilterActivity;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.photoeditor.PhotoEditorView;
import com.albevio.photoeditor.PhotoFilter;
import com.canhub.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import butterknife.internal.ClickDebounce;

import editor.EditorController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainDetailEditBackgroundFragmentTest {
    private EditTextOnPhotoActivity editor;
    private MainDetailEditBackgroundFragment panel;

    @Before
    public void openPanel() throws Exception {
        ClickDebounce.reset();
        editor = openEditor();
        shadowOf(editor).getNextStartedActivityForResult(); // the chooser's start of the editor
        panel = new MainDetailEditBackgroundFragment();
        editor.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
    }

    private void click(int id) {
        panel.requireView().findViewById(id).performClick();
        idle();
    }

    /** The colour at a fraction of the width and height of the picture the editor saves. */
    private static int savedPixel(float fx, float fy) {
        Bitmap saved = EditorController.getInstance().host.renderPicture();
        return saved.getPixel((int) (saved.getWidth() * fx), (int) (saved.getHeight() * fy));
    }

    @Test
    public void flipAndRotateTurnThePictureTheEditorSaves() {
        PhotoEditorView view = EditorController.getInstance().host.editorView;
        ImageView source = view.getSource();
        assertEquals(Color.RED, savedPixel(0.25f, 0.5f));

        click(R.id.flip_h);
        assertEquals(Color.BLUE, savedPixel(0.25f, 0.5f));
        assertEquals(Color.RED, savedPixel(0.75f, 0.5f));
        click(R.id.flip_h);
        assertEquals(Color.RED, savedPixel(0.25f, 0.5f));

        click(R.id.rotate);
        // a quarter turn clockwise: the red left half comes to the top
        assertEquals(Color.RED, savedPixel(0.5f, 0.25f));
        assertEquals(Color.BLUE, savedPixel(0.5f, 0.75f));
        assertEquals(90f, view.getBrushDrawingView().getRotation(), 0f);
        click(R.id.rotate);
        click(R.id.rotate);
        // 270 degrees is kept as -90
        assertEquals(-90f, source.getRotation(), 0f);

        click(R.id.flip_v);
        assertEquals(-180f, source.getRotationX(), 0f);
    }

    @Test
    public void croppedAndFilteredPicturesAreWhatTheEditorSaves() {
        click(R.id.layout_crop);
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        idle();
        // the top of the red half, in the crop screen's 10:7
        ((CropImageView) crop.findViewById(R.id.cropImageView)).setCropRect(new Rect(0, 0, 100, 70));
        tap(crop.findViewById(R.id.btn_apply));
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), null);
        idle();
        Bitmap saved = EditorController.getInstance().host.renderPicture();
        assertEquals(10f / 7, (float) saved.getWidth() / saved.getHeight(), 0.01f);
        assertEquals(Color.RED, savedPixel(0.75f, 0.5f));

        click(R.id.layout_filter);
        Intent filterIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // what the filter screen hands back on apply (FilterActivityTest)
        Bitmap filtered = Bitmap.createBitmap(100, 70, Bitmap.Config.ARGB_8888);
        filtered.eraseColor(Color.GRAY);
        EditorController.getInstance().resultBitmap = filtered;
        EditorController.getInstance().currentFilter = PhotoFilter.BLACK_WHITE;
        shadowOf(editor).receiveResult(filterIntent, Activity.RESULT_OK, null);
        idle();
        assertEquals(Color.GRAY, savedPixel(0.5f, 0.5f));
        assertEquals(PhotoFilter.BLACK_WHITE, EditTextOnPhotoActivity.currentFilter);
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
