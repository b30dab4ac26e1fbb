package com.albevio.addtextphoto.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.result.AfterSavingActivity;
import com.albevio.photoeditor.fragment.MainBottomModifyTextFragment;
import com.albevio.photoeditor.fragment.MainColorWordDialogFragment;
import com.albevio.photoeditor.fragment.MainDetailAlignTextFragment;
import com.albevio.photoeditor.fragment.MainDetailBorderTextFragment;
import com.albevio.photoeditor.fragment.MainDetailColorTextFragment;
import com.albevio.photoeditor.fragment.MainDetailDecorationTextFragment;
import com.albevio.photoeditor.fragment.MainDetailRegularTextFragment;
import com.albevio.photoeditor.fragment.MainDetailShadowTextFragment;
import com.albevio.photoeditor.fragment.MainDetailSizeTextFragment;

import app.ui.callback.BorderWidthSeekListener;
import app.ui.callback.ShadowTextOptionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

import butterknife.internal.ClickDebounce;
import editor.EditorSessionHolder;
import navigation.FragmentNavigator;
import sticker.AlphaSticker;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTextOnPhotoActivityTest {

    private EditTextOnPhotoActivity openEditor() {
        ClickDebounce.reset();
        Photo photo = new Photo();
        photo.setColorBg("#336699");
        Intent intent = new Intent().putExtra(EditTextOnPhotoActivity.EXTRA_PHOTO, photo);
        return Robolectric.buildActivity(EditTextOnPhotoActivity.class, intent).setup().get();
    }

    private TextSticker addText(EditTextOnPhotoActivity activity, String text) {
        Intent data = new Intent().putExtra("text", text).putExtra("KEY_TEXT_COLOR", "#FF0000");
        activity.onActivityResult(30, Activity.RESULT_OK, data);
        return (TextSticker) EditorSessionHolder.getInstance().currentSticker;
    }

    @Test
    public void photoOpensAndNewTextBecomesSelectedSticker() {
        EditTextOnPhotoActivity activity = openEditor();
        assertNotNull(activity.mPhotoEditorView.getSourceBitmap());

        TextSticker sticker = addText(activity, "Hello");

        assertEquals("Hello", sticker.textView.getText().toString());
        assertEquals(0xFFFF0000, sticker.textView.getCurrentTextColor());
        assertTrue(activity.mPhotoEditorView.getStickerView().stickers.contains(sticker));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(EditTextOnPhotoActivity.TAG_MODIFY_TEXT));
        assertSame(sticker.item, EditorSessionHolder.getInstance().getCurrentItem());
    }

    @Test
    public void regularAndDecorationPanelsRestyleTheText() {
        EditTextOnPhotoActivity activity = openEditor();
        TextSticker sticker = addText(activity, "Styled");

        FragmentNavigator.getInstance().addFragment(new MainDetailRegularTextFragment(), "REGULAR");
        activity.findViewById(R.id.btn_bold).performClick();
        assertTrue((sticker.textView.getTypeface().getStyle() & Typeface.BOLD) != 0);

        FragmentNavigator.getInstance().goBack();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentNavigator.getInstance().addFragment(new MainDetailDecorationTextFragment(), "DECORATION");
        activity.findViewById(R.id.btn_underline).performClick();
        assertTrue((sticker.textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    }

    @Test
    public void alignSizeAndShadowPanelsRestyleTheText() {
        EditTextOnPhotoActivity activity = openEditor();
        TextSticker sticker = addText(activity, "Tools");

        FragmentNavigator.getInstance().addFragment(new MainDetailAlignTextFragment(), "ALIGN");
        activity.findViewById(R.id.btn_align_right).performClick();
        assertEquals(Gravity.END, sticker.textView.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        FragmentNavigator.getInstance().goBack();
        FragmentNavigator.getInstance().addFragment(new MainDetailSizeTextFragment(), "SIZE");
        ((SeekBar) activity.findViewById(R.id.sb1)).setProgress(100);
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(90 * density, sticker.textView.getTextSize(), 0.5f);

        FragmentNavigator.getInstance().goBack();
        MainDetailShadowTextFragment shadow = new MainDetailShadowTextFragment();
        FragmentNavigator.getInstance().addFragment(shadow, "SHADOW");
        shadow.setColor(Color.RED);
        assertEquals(Color.RED, sticker.textView.getShadowColor());
    }

    @Test
    public void colourStrokeAndBorderPanelsRestyleTheText() {
        EditTextOnPhotoActivity activity = openEditor();
        TextSticker sticker = addText(activity, "Colours");

        MainDetailColorTextFragment colour = new MainDetailColorTextFragment();
        FragmentNavigator.getInstance().addFragment(colour, "COLOR");
        colour.solidColorView.colorChangeListener.onColorChanged(Color.GREEN);
        assertEquals(Color.GREEN, sticker.textView.getCurrentTextColor());

        FragmentNavigator.getInstance().goBack();
        ShadowTextOptionsFragment stroke = new ShadowTextOptionsFragment();
        FragmentNavigator.getInstance().addFragment(stroke, "STROKE");
        stroke.setColor(Color.YELLOW);
        stroke.setShadowOffset(40);
        assertEquals(Color.YELLOW, sticker.strokeColor);
        assertEquals(4, sticker.strokeWidth);

        FragmentNavigator.getInstance().goBack();
        MainDetailBorderTextFragment border = new MainDetailBorderTextFragment();
        FragmentNavigator.getInstance().addFragment(border, "BORDER");
        new BorderWidthSeekListener(border).onProgressChanged(null, 10, true);
        assertEquals(10, sticker.textView.getPaddingLeft());
        assertSame(sticker.item.layout, sticker.textView.getBackground());
    }

    @Test
    public void editAndColourWordToolsRewriteTheText() {
        EditTextOnPhotoActivity activity = openEditor();
        TextSticker sticker = addText(activity, "Hello");

        activity.findViewById(R.id.layout_edit_text).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("Hello", edit.getStringExtra("text"));
        activity.onActivityResult(40, Activity.RESULT_OK, new Intent().putExtra("text", "Edited"));
        assertEquals("Edited", sticker.textView.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.layout_color_word).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainBottomModifyTextFragment bar = (MainBottomModifyTextFragment)
                activity.getSupportFragmentManager().findFragmentByTag(EditTextOnPhotoActivity.TAG_MODIFY_TEXT);
        MainColorWordDialogFragment colourWord = (MainColorWordDialogFragment)
                bar.getChildFragmentManager().findFragmentByTag("MainColorWordDialogFragment");
        View cell = new View(activity);
        cell.setTag("#00FF00");
        colourWord.applyColor(cell);
        Spanned text = (Spanned) sticker.textView.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(Color.GREEN, spans[spans.length - 1].getForegroundColor());
        assertEquals(text.length(), text.getSpanEnd(spans[spans.length - 1]));
    }

    @Test
    public void dateFromTheDateScreenBecomesAPictureSticker() {
        EditTextOnPhotoActivity activity = openEditor();
        DateTimeLocationFormatActivity.lastBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        activity.onActivityResult(1999, Activity.RESULT_OK, null);

        assertTrue(EditorSessionHolder.getInstance().currentSticker instanceof AlphaSticker);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(EditTextOnPhotoActivity.TAG_STICKER_OPACITY));
    }

    @Test
    public void savingWritesThePictureAndOpensTheResultScreen() throws Exception {
        EditTextOnPhotoActivity activity = openEditor();
        addText(activity, "Saved");

        activity.save();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(started);
        assertEquals(AfterSavingActivity.class.getName(), started.getComponent().getClassName());
        Photo photo = null;
        for (String key : started.getExtras().keySet()) {
            if (started.getExtras().get(key) instanceof Photo) photo = (Photo) started.getExtras().get(key);
        }
        assertNotNull(photo);
        Uri uri = photo.getContentUri();
        File file = new File(uri.getPath());
        assertEquals("My Create", file.getParentFile().getName());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(file)) {
            saved = BitmapFactory.decodeStream(in);
        }
        boolean redText = false;
        for (int x = 0; x < saved.getWidth() && !redText; x++) {
            for (int y = 0; y < saved.getHeight() && !redText; y++) {
                int c = saved.getPixel(x, y);
                redText = Color.red(c) > 150; // the photo's #336699 has red 0x33: only the text is redder
            }
        }
        assertTrue(redText);
    }
}
