package com.albevio.addtextphoto.ui.edit;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.picture;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import com.albevio.addtextphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import editor.EditorController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CropActivityTest {

    private CropActivity openCrop(Bitmap current) {
        EditorController.getInstance().currentBitmap = current;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        idle();
        return crop;
    }

    @Test
    public void aSquareCropBecomesTheEditorPicture() {
        CropActivity crop = openCrop(picture());
        tap(crop.findViewById(R.id.r_1_1));
        idle();
        tap(crop.findViewById(R.id.btn_apply));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = EditorController.getInstance().currentBitmap;
        assertEquals(cropped.getWidth(), cropped.getHeight(), 1);
        assertSame(cropped, EditorController.getInstance().sourceBitmap);
    }

    @Test
    public void theOriginalTabCropsInThePicturesOwnShape() {
        CropActivity crop = openCrop(picture());
        tap(crop.findViewById(R.id.tv_origin));
        idle();
        tap(crop.findViewById(R.id.btn_apply));
        idle();
        Bitmap cropped = EditorController.getInstance().currentBitmap;
        assertEquals(2f, cropped.getWidth() / (float) cropped.getHeight(), 0.05f);
    }

    @Test
    public void cancelKeepsThePicture() {
        Bitmap current = picture();
        CropActivity crop = openCrop(current);
        tap(crop.findViewById(R.id.btn_cancel));
        idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertSame(current, EditorController.getInstance().currentBitmap);
    }
}
