package com.albevio.photoeditor.fragment.font;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.fragment;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.openEditor;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.snapshot;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.photoeditor.fragment.MainBottomButtonFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import editor.EditorController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainDetailFontTextFragmentTest {

    private static void tap(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void aBundledFontAndADownloadedFontAreChosenForTheText() throws Exception {
        EditTextOnPhotoActivity editor = openEditor();
        // a text to style, through the bottom bar and the text input screen's answer
        fragment(editor, MainBottomButtonFragment.class).requireView().findViewById(R.id.layout_insert_text).performClick();
        idle();
        ShadowActivity.IntentForResult input = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("text", "Hello")
                .putExtra("line", 1).putExtra("KEY_TEXT_COLOR", "").putExtra("KEY_TEXT_ALIGN", -1));
        idle();

        // a font of the store, downloaded into the app's folder and chosen in the store
        FontItem stored = new FontItem(500, 7, "Staatliches", null, null, null, "staatliches.zip", false, false, true, true);
        stored.setFiles(new com.albevio.addtextphoto.data.db.entity.Files("Staatliches-Regular.ttf", null, null, null, null));
        try (InputStream font = editor.getAssets().open("fonts/Staatliches-Regular.ttf")) {
            Files.copy(font, new File(stored.getDestinationFolderFileFont(editor), "Staatliches-Regular.ttf").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }

        MainDetailFontTextFragment fonts = new MainDetailFontTextFragment();
        fonts.show(editor.getSupportFragmentManager(), "fonts");
        idle();
        // Gilbert, the second bundled font, id 1; then Parisienne, the fourth, id 3
        Bitmap plain = snapshot(EditorController.getInstance().host.editorView);
        tap(((FontManagerFragment) fonts.pagerAdapter.getItem(0)).rlFontManager, 1);
        assertEquals(1, EditTextOnPhotoActivity.currentFontId);
        Bitmap gilbert = snapshot(EditorController.getInstance().host.editorView);
        assertFalse(plain.sameAs(gilbert));
        tap(((FontManagerFragment) fonts.pagerAdapter.getItem(0)).rlFontManager, 3);
        assertEquals(3, EditTextOnPhotoActivity.currentFontId);
        Bitmap bundled = snapshot(EditorController.getInstance().host.editorView);
        assertFalse(gilbert.sameAs(bundled));

        // "More fonts" answers with the font chosen there: the store page shows it on return
        fonts.requireView().findViewById(R.id.btn_more_font).performClick();
        SharedPreference.preferences.edit().putString("KEY_LIST_FONT_ITEM_USE", new Gson().toJson(Collections.singletonList(stored))).commit();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(1, fonts.viewPager.getCurrentItem());
        tap(((FontManagerFragment) fonts.pagerAdapter.getItem(1)).rlFontManager, 0);
        assertEquals(500, EditTextOnPhotoActivity.currentFontId);
        Bitmap downloaded = snapshot(EditorController.getInstance().host.editorView);
        assertFalse(bundled.sameAs(downloaded));
        assertFalse(plain.sameAs(downloaded));
    }
}
