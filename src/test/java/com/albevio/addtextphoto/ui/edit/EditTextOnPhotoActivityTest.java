package com.albevio.addtextphoto.ui.edit;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.tap;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.edit.adapter.ColorAdapter;
import com.albevio.addtextphoto.ui.result.AfterSavingActivity;
import com.albevio.photoeditor.fragment.MainBottomModifyTextFragment;
import com.albevio.photoeditor.fragment.MainColorWordDialogFragment;
import com.albevio.photoeditor.fragment.MainDetailAlignTextFragment;
import com.albevio.photoeditor.fragment.MainDetailBorderTextFragment;
import com.albevio.photoeditor.fragment.DetailColorChangeListener;
import com.albevio.photoeditor.fragment.DetailSolidColorListener;
import com.albevio.photoeditor.fragment.MainDetailColorTextFragment;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.albevio.photoeditor.fragment.MainDetailDecorationTextFragment;
import com.albevio.photoeditor.fragment.MainDetailRegularTextFragment;
import com.albevio.photoeditor.fragment.MainDetailShadowTextFragment;
import com.albevio.photoeditor.fragment.MainDetailSizeTextFragment;
import com.albevio.photoeditor.model.AlignText;

import app.ui.callback.BorderWidthSeekListener;
import app.ui.callback.ShadowTextOptionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.IntPredicate;

import butterknife.internal.ClickDebounce;
import editor.EditorController;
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

    /** A pixel of the picture within a small distance of the colour. */
    private static boolean hasColour(Bitmap picture, int colour) {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        for (int c : pixels) {
            if (Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour))
                    + Math.abs(Color.blue(c) - Color.blue(colour)) < 60) return true;
        }
        return false;
    }

    /** The list laid out with the row at position in view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the first palette whose id passes, once the palette list shows one. */
    private static int palettePosition(MainDetailColorTextFragment colour, IntPredicate id) {
        int[] found = {-1};
        waitFor(() -> {
            if (colour.paletteColorView.adapter == null) return false;
            List<PaletteItem> items = colour.paletteColorView.adapter.items;
            for (int i = items.size() - 1; i >= 0; i--) if (id.test(items.get(i).getId())) found[0] = i;
            return found[0] >= 0;
        });
        return found[0];
    }

    private static MainDetailColorTextFragment openColourPanel(EditTextOnPhotoActivity activity, int mode) {
        ClickDebounce.reset();
        MainDetailColorTextFragment colour = new MainDetailColorTextFragment();
        FragmentNavigator.getInstance().addFragment(colour, "COLOR");
        activity.findViewById(mode).performClick();
        idle();
        return colour;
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
    public void turningThePhoneWithAToolOpenReopensTheEditorOnItsBar() {
        ActivityController<EditTextOnPhotoActivity> editor = Robolectric.buildActivity(EditTextOnPhotoActivity.class,
                openEditor().getIntent()).setup();
        addText(editor.get(), "Turned");
        editor.get().findViewById(R.id.layout_shadow_text).performClick();
        idle();
        // the system recreates the screen with its fragments; the editor starts afresh, without the shadow panel
        editor.recreate();
        assertEquals(0, editor.get().getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Again", addText(editor.get(), "Again").textView.getText().toString());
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
        // the bold left unapplied stays: the regular panel opened again and cancelled keeps it
        ClickDebounce.reset();
        activity.findViewById(R.id.layout_regular_text).performClick();
        ClickDebounce.reset();
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue((sticker.textView.getTypeface().getStyle() & Typeface.BOLD) != 0);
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
        // applied, the panel opens again on that size
        ClickDebounce.reset();
        activity.findViewById(R.id.btn_apply).performClick();
        FragmentNavigator.getInstance().addFragment(new MainDetailSizeTextFragment(), "SIZE");
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.sb1)).getProgress());

        FragmentNavigator.getInstance().goBack();
        MainDetailShadowTextFragment shadow = new MainDetailShadowTextFragment();
        FragmentNavigator.getInstance().addFragment(shadow, "SHADOW");
        shadow.setColor(Color.RED);
        assertEquals(Color.RED, sticker.textView.getShadowColor());
    }

    @Test
    public void aSizeLeftUnappliedStaysWithItsText() {
        EditTextOnPhotoActivity activity = openEditor();
        TextSticker first = addText(activity, "First");
        activity.findViewById(R.id.layout_size_text).performClick();
        idle();
        ((SeekBar) activity.findViewById(R.id.sb1)).setProgress(80);
        // another text chosen while the panel is open: the size stays with the first
        TextSticker second = addText(activity, "Second");
        idle();
        assertEquals(72, first.item.boxHeight, 0f);
        assertEquals(35, second.item.boxHeight, 0f);
        // the panel on the second, moved, and that text deleted with the panel open
        ClickDebounce.reset();
        activity.findViewById(R.id.layout_size_text).performClick();
        idle();
        ((SeekBar) activity.findViewById(R.id.sb1)).setProgress(20);
        activity.mPhotoEditorView.getStickerView().removeCurrentSticker();
        idle();
        assertEquals(1, EditorSessionHolder.getInstance().textItems.size());
    }

    @Test
    public void cancelLeavesTheTextAsThePanelFoundIt() {
        EditTextOnPhotoActivity activity = openEditor();
        // two lines aligned right on the text screen
        activity.onActivityResult(30, Activity.RESULT_OK, new Intent().putExtra("text", "Cancel\nall of it")
                .putExtra("KEY_TEXT_COLOR", "#FF0000").putExtra("KEY_TEXT_ALIGN", AlignText.RIGHT.ordinal()));
        idle();
        Bitmap before = EditorController.getInstance().host.renderPicture();
        // shadow, border and alignment opened and cancelled: no shadow, no box, still on the right
        for (int panel : new int[]{R.id.layout_shadow_text, R.id.layout_border_text, R.id.layout_align_text, R.id.layout_color_text}) {
            ClickDebounce.reset();
            activity.findViewById(panel).performClick();
            if (panel == R.id.layout_color_text) {
                // a colour tried, then cancelled
                ((MainDetailColorTextFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_bottom_container))
                        .solidColorView.colorChangeListener.onColorChanged(Color.GREEN);
            }
            ClickDebounce.reset();
            activity.findViewById(R.id.btn_cancel).performClick();
            idle();
        }
        assertTrue(before.sameAs(EditorController.getInstance().host.renderPicture()));
    }

    @Test
    public void theOpacityBarFollowsTheSelectedPicture() {
        EditTextOnPhotoActivity activity = openEditor();
        // two pictures from the sticker panel, the first dragged aside
        activity.editorViewModel.stickerBitmap.setValue(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        AlphaSticker first = (AlphaSticker) EditorSessionHolder.getInstance().currentSticker;
        first.itemMatrix.postTranslate(-80, 0);
        activity.editorViewModel.stickerBitmap.setValue(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        idle();
        SeekBar bar = activity.findViewById(R.id.seekbar).findViewById(R.id.sb1);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 4f, bar.getHeight() / 2f, 0));
        assertTrue(((AlphaSticker) EditorSessionHolder.getInstance().currentSticker).alpha < 255);
        // the first picture touched: the bar open for the second shows the first's opacity
        android.graphics.PointF centre = new android.graphics.PointF();
        first.updateCenter(centre);
        View layer = activity.mPhotoEditorView.getStickerView();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, centre.x, centre.y, 0));
        idle();
        assertSame(first, EditorSessionHolder.getInstance().currentSticker);
        assertEquals(255, ((SeekBar) activity.findViewById(R.id.seekbar).findViewById(R.id.sb1)).getProgress());
    }

    /** A phone with no gallery app: the photo button falls back to the document picker. */
    public static class EditorWithoutGallery extends EditTextOnPhotoActivity {
        @Override
        public void startActivityForResult(Intent intent, int requestCode, android.os.Bundle options) {
            if (Intent.ACTION_PICK.equals(intent.getAction())) throw new android.content.ActivityNotFoundException();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Test
    public void aPictureFromTheDocumentPickerIsAddedWithoutAGalleryApp() throws Exception {
        ClickDebounce.reset();
        Photo photo = new Photo();
        photo.setColorBg("#336699");
        Intent intent = new Intent().putExtra(EditTextOnPhotoActivity.EXTRA_PHOTO, photo);
        EditorWithoutGallery activity = Robolectric.buildActivity(EditorWithoutGallery.class, intent).setup().get();
        tap(activity.findViewById(R.id.layout_add_more_photo));
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File file = new File(activity.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> EditorSessionHolder.getInstance().currentSticker instanceof AlphaSticker);
    }

    @Test
    public void backClosesTheToolBarThenAsksBeforeLeaving() {
        EditTextOnPhotoActivity activity = openEditor();
        addText(activity, "Leave");
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        android.app.Dialog discard = ShadowDialog.getLatestDialog();
        assertTrue(discard.isShowing());
        assertFalse(activity.isFinishing());
        ClickDebounce.reset();
        discard.findViewById(R.id.btn_delete).performClick();
        idle();
        assertTrue(activity.isFinishing());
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
        idle();
        tap(border.colorSlider);
        FragmentNavigator.getInstance().goBack();
        idle();
        // the saved picture shows the border box and the yellow outline over it
        Bitmap saved = EditorController.getInstance().host.renderPicture();
        assertTrue(hasColour(saved, 0xFF00BCD4));
        assertTrue(hasColour(saved, Color.YELLOW));
    }

    @Test
    public void aPickerColourIsTheOneApplyKeeps() {
        EditTextOnPhotoActivity activity = openEditor();
        TextSticker sticker = addText(activity, "Picked");
        MainDetailColorTextFragment colour = openColourPanel(activity, R.id.btn_solid_color);
        new DetailColorChangeListener(new DetailSolidColorListener(colour)).onColorSelected(new ColorEnvelope(0xFF112233), true);
        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals(0xFF112233, sticker.item.fillColor);
    }

    @Test
    public void aBuiltInGradientAndItsAngleReachTheSavedPicture() {
        EditTextOnPhotoActivity activity = openEditor();
        TextSticker sticker = addText(activity, "Gradient");
        MainDetailColorTextFragment colour = openColourPanel(activity, R.id.btn_gradient_color);
        waitFor(() -> colour.gradientColorView.adapter != null);
        row(colour.gradientColorView.findViewById(R.id.rv_item_gradient), 0).performClick();
        int[] ends = colour.gradientItem.getColor();
        ClickDebounce.reset();
        activity.findViewById(R.id.btn_apply).performClick();
        idle();
        Bitmap leftToRight = EditorController.getInstance().host.renderPicture();
        assertTrue(hasColour(leftToRight, ends[0]));
        assertTrue(hasColour(leftToRight, ends[1]));

        // a direction tried and cancelled leaves the gradient as it was
        Object angle = sticker.item.gradient.getGradientAngle();
        openColourPanel(activity, R.id.btn_gradient_color);
        activity.findViewById(R.id.style_gradient_3).performClick();
        idle();
        activity.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals(angle, sticker.item.gradient.getGradientAngle());

        // the panel again, on the same gradient: top to bottom
        openColourPanel(activity, R.id.btn_gradient_color);
        activity.findViewById(R.id.style_gradient_3).performClick();
        idle();
        activity.findViewById(R.id.btn_apply).performClick();
        idle();
        assertFalse(leftToRight.sameAs(EditorController.getInstance().host.renderPicture()));
    }

    @Test
    public void aBuiltInPaletteReachesTheSavedPicture() {
        EditTextOnPhotoActivity activity = openEditor();
        addText(activity, "Palette");
        MainDetailColorTextFragment colour = openColourPanel(activity, R.id.btn_palette_color);
        // built-in palettes have ids above 0
        row(colour.paletteColorView.findViewById(R.id.rv_item_palette), palettePosition(colour, id -> id > 0)).performClick();
        ClickDebounce.reset();
        activity.findViewById(R.id.btn_apply).performClick();
        idle();
        Bitmap saved = EditorController.getInstance().host.renderPicture();
        for (int c : colour.selectedPalette.getColor()) assertTrue(hasColour(saved, c));
    }

    /** A palette slot tapped and the picker's colour taken. */
    private static void pickSlot(EditTextOnPhotoActivity activity, int slot) {
        ClickDebounce.reset();
        activity.findViewById(slot).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aCustomPaletteShowsThePickedColoursOnly() {
        EditTextOnPhotoActivity activity = openEditor();
        addText(activity, "Mine");
        MainDetailColorTextFragment colour = openColourPanel(activity, R.id.btn_palette_color);
        RecyclerView list = colour.paletteColorView.findViewById(R.id.rv_item_palette);
        ClickDebounce.reset();
        activity.findViewById(R.id.cv_custom_palette).performClick();
        idle();
        pickSlot(activity, R.id.iv_color_1);
        // Add stores it once, as the user's own palette, and selects it
        ClickDebounce.reset();
        activity.findViewById(R.id.cv_add_palette).performClick();
        View row = row(list, palettePosition(colour, id -> id == -1));
        assertEquals(View.VISIBLE, row.findViewById(R.id.view1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.view2).getVisibility());
        assertEquals(-1, colour.selectedPalette.getId());
        // a second one made right after it is a new palette; the first keeps its colour
        pickSlot(activity, R.id.iv_color_3);
        ClickDebounce.reset();
        activity.findViewById(R.id.cv_add_palette).performClick();
        row = row(list, palettePosition(colour, id -> id == -2));
        assertEquals(View.VISIBLE, row.findViewById(R.id.view2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.view3).getVisibility());
        List<PaletteItem> items = colour.paletteColorView.adapter.items;
        assertEquals(1, items.stream().filter(p -> p.getId() == -1 && p.getSize() == 1).count());
        assertEquals(0, items.stream().filter(p -> p.getId() == 0).count());
        // a long press deletes the user's own palette
        row(list, palettePosition(colour, id -> id == -1)).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        waitFor(() -> colour.paletteColorView.adapter.items.stream().noneMatch(p -> p.getId() == -1));
        // closed before a palette is chosen, opened again: slot 3 before slot 2 makes a new two-colour palette
        ClickDebounce.reset();
        activity.findViewById(R.id.btn_back_palette).performClick();
        ClickDebounce.reset();
        activity.findViewById(R.id.cv_custom_palette).performClick();
        idle();
        pickSlot(activity, R.id.iv_color_3);
        idle();
        pickSlot(activity, R.id.iv_color_2);
        waitFor(() -> colour.customPalette != null && colour.customPalette.getSize() == 2);
    }

    @Test
    public void editAndColourWordToolsRewriteTheText() {
        EditTextOnPhotoActivity activity = openEditor();
        TextSticker sticker = addText(activity, "Hello");

        activity.findViewById(R.id.layout_edit_text).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("Hello", edit.getStringExtra("text"));
        activity.onActivityResult(40, Activity.RESULT_OK, new Intent().putExtra("text", "Edited text"));
        assertEquals("Edited text", sticker.textView.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.layout_color_word).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainBottomModifyTextFragment bar = (MainBottomModifyTextFragment)
                activity.getSupportFragmentManager().findFragmentByTag(EditTextOnPhotoActivity.TAG_MODIFY_TEXT);
        MainColorWordDialogFragment colourWord = (MainColorWordDialogFragment)
                bar.getChildFragmentManager().findFragmentByTag("MainColorWordDialogFragment");
        // the user's touches: the first selects all (select all on focus), a tap puts the cursor, a long press takes the word
        TextView selection = colourWord.requireDialog().findViewById(R.id.tv_selection);
        press(selection, 2, 800);
        press(selection, 2, 50);
        press(selection, 2, 800);
        // then a swatch of the dialog's colour row
        RecyclerView swatches = colourWord.requireDialog().findViewById(R.id.rc_color);
        int green = Color.parseColor(((ColorAdapter) swatches.getAdapter()).colors[3]);
        swatches.findViewHolderForAdapterPosition(3).itemView.performClick();
        Spanned text = (Spanned) sticker.textView.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(green, spans[spans.length - 1].getForegroundColor());
        assertEquals(0, text.getSpanStart(spans[spans.length - 1]));
        assertEquals(6, text.getSpanEnd(spans[spans.length - 1]));
        Bitmap saved = EditorController.getInstance().host.renderPicture();
        assertTrue(hasColour(saved, green));
        assertTrue(hasColour(saved, Color.RED));
    }

    /** A finger on the character at offset, held for the time given. */
    private static void press(TextView view, int offset, long millis) {
        float x = view.getTotalPaddingLeft() + view.getLayout().getPrimaryHorizontal(offset);
        float y = view.getTotalPaddingTop() + view.getLayout().getLineBaseline(0) - 5;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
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

    /** A pro background (the background screens mark the photo pro) goes through the ad before saving: offline it stays unsaved. */
    @Test
    public void aProBackgroundIsNotSavedOfflineWithoutItsAd() {
        Photo photo = new Photo();
        photo.setColorBg("#336699");
        photo.setPro(true);
        EditTextOnPhotoActivity activity = Robolectric.buildActivity(EditTextOnPhotoActivity.class,
                new Intent().putExtra(EditTextOnPhotoActivity.EXTRA_PHOTO, photo)).setup().get();
        addText(activity, "Pro");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);

        activity.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.cannot_connect_to_the_internet), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
