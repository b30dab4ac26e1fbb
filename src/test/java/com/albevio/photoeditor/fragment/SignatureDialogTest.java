package com.albevio.photoeditor.fragment;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.fragment;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.openEditor;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.snapshot;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.kyanogen.signatureview.SignatureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import editor.EditorController;

/** The signature tool of the bottom bar: a signature drawn in its dialog goes on the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignatureDialogTest {
    @Test
    public void aSignedNameGoesOnThePicture() throws Exception {
        EditTextOnPhotoActivity editor = openEditor();
        Bitmap before = snapshot(EditorController.getInstance().host.editorView);
        fragment(editor, MainBottomButtonFragment.class).requireView().findViewById(R.id.layout_insert_signature).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SignatureView pad = dialog.findViewById(R.id.signature_view);
        swipe(pad);
        dialog.findViewById(R.id.save_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, EditorController.getInstance().host.stickerView.stickers.size());
        assertFalse(before.sameAs(snapshot(EditorController.getInstance().host.editorView)));
    }

    @Test
    public void anEmptyPadAddsNothing() throws Exception {
        EditTextOnPhotoActivity editor = openEditor();
        fragment(editor, MainBottomButtonFragment.class).requireView().findViewById(R.id.layout_insert_signature).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.save_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, EditorController.getInstance().host.stickerView.stickers.size());
    }
}
