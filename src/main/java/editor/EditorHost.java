package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.media.MediaScannerConnection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.photoeditor.ColorTextType;
import com.albevio.photoeditor.PhotoEditorView;
import com.albevio.photoeditor.model.AlignText;
import com.albevio.photoeditor.model.GradientAngle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import border.BorderDrawable;
import editing.ImageEffect;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import sticker.AlphaSticker;
import sticker.StickerItem;
import sticker.StickerView2;
import sticker.TextSticker;
import textstyle.RgbStyle;
import textstyle.TextItem;

/**
 * Edits the photo shown by a PhotoEditorView, in the manner of the photo editor library's
 * PhotoEditor: adds texts and pictures to its sticker layer, draws each text with its TextItem
 * style, applies filters and saves the finished picture.
 */
public class EditorHost {

    public static class Builder {
        public final Context context;
        public final PhotoEditorView editorView;
        public boolean textScalable = true;

        public Builder(Context context, PhotoEditorView editorView) {
            this.context = context;
            this.editorView = editorView;
        }
    }

    /** Told where the saved picture was written, or why saving failed (on the main thread). */
    public interface SaveCallback extends PhotoEditor.OnSaveListener {
    }

    /** Saved pictures go to DCIM/&lt;FOLDER&gt;, where the creations screen looks for them. */
    public static final String FOLDER = "My Create";

    public final Context context;
    public final PhotoEditorView editorView;
    public final StickerView2 stickerView;
    public final DrawingView drawingView;
    /** The view whose flip state the flip tools read (the photo layer). */
    public final View flipTarget;
    public final boolean textScalable;
    public RgbStyle brushStyle;

    public EditorHost(Builder builder) {
        context = builder.context;
        editorView = builder.editorView;
        textScalable = builder.textScalable;
        stickerView = editorView.getStickerView();
        drawingView = editorView.getBrushDrawingView();
        flipTarget = editorView.getSource();
    }

    // ---- stickers

    /** Adds a text sticker drawn from item and selects it. */
    public TextSticker addText(TextItem item) {
        if (item.layout == null) item.layout = new BorderDrawable();
        TextSticker sticker = new TextSticker(context, item);
        render(sticker, item);
        stickerView.addSticker(sticker);
        EditorSessionHolder.getInstance().currentSticker = sticker;
        return sticker;
    }

    /** Adds a picture sticker and selects it. */
    public AlphaSticker addImage(Bitmap bitmap) {
        AlphaSticker sticker = new AlphaSticker(new BitmapDrawable(context.getResources(), bitmap));
        stickerView.addSticker(sticker);
        EditorSessionHolder.getInstance().currentSticker = sticker;
        return sticker;
    }

    /** The text sticker of the selected text, or null. */
    public TextSticker currentTextSticker() {
        StickerItem current = EditorSessionHolder.getInstance().currentSticker;
        return current instanceof TextSticker ? (TextSticker) current : null;
    }

    // ---- text tools: each redraws the selected text

    /** Draws the selected text again from its TextItem. */
    public void refresh() {
        TextSticker sticker = currentTextSticker();
        if (sticker != null) {
            render(sticker, sticker.item);
            stickerView.refreshSticker(sticker);
        }
    }

    public void updateAlign() {
        refresh();
    }

    public void updateBorder(TextItem item) {
        refresh();
    }

    public void updateItem(TextItem item) {
        refresh();
    }

    /** Back to the applied colour after a colour preview was cancelled. */
    public void discardChanges() {
        TextSticker sticker = currentTextSticker();
        if (sticker != null) sticker.item.strokeColor = sticker.item.fillColor;
        refresh();
    }

    /** Previews a solid colour. */
    public void updateColor(int color) {
        TextSticker sticker = currentTextSticker();
        if (sticker == null) return;
        render(sticker, sticker.item);
        sticker.textView.getPaint().setShader(null);
        sticker.textView.setText(sticker.item.text);
        sticker.textView.setTextColor(color);
        sticker.updateLayout();
        stickerView.refreshSticker(sticker);
    }

    /** Previews a gradient. */
    public void updateGradient(GradientItem gradient) {
        TextSticker sticker = currentTextSticker();
        if (sticker == null) return;
        render(sticker, sticker.item);
        sticker.textView.setText(sticker.item.text);
        sticker.updateLayout();
        applyGradient(sticker.textView, gradient);
        stickerView.refreshSticker(sticker);
    }

    /** Previews a palette; none (the custom palette closed before one was chosen) changes nothing. */
    public void updatePalette(PaletteItem palette) {
        TextSticker sticker = currentTextSticker();
        if (sticker == null || palette == null) return;
        render(sticker, sticker.item);
        sticker.textView.getPaint().setShader(null);
        sticker.textView.setText(paletteText(sticker.item.text, palette));
        sticker.updateLayout();
        stickerView.refreshSticker(sticker);
    }

    /** Shows the text with its per-word colours. */
    public void updateColorWord(CharSequence text) {
        TextSticker sticker = currentTextSticker();
        if (sticker == null) return;
        sticker.textView.getPaint().setShader(null);
        sticker.textView.setText(text);
        sticker.updateLayout();
        stickerView.refreshSticker(sticker);
    }

    /** Previews a text size (sp). */
    public void setTextSize(int size) {
        TextSticker sticker = currentTextSticker();
        if (sticker == null) return;
        sticker.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        sticker.updateLayout();
        if (sticker.item.colorType == ColorTextType.TYPE_GRADIENT) applyGradient(sticker.textView, sticker.item.gradient);
        stickerView.refreshSticker(sticker);
    }

    /**
     * Styles the sticker's TextView from the item. Field roles: fillColor is the applied colour,
     * strokeColor the colour being chosen; italic means bold and bold italic; selected underlines
     * and underlined strikes through; skewX is the shadow colour with spacing/rotation its offset;
     * outlineWidth is the stroke colour and shadowRadius the stroke width; boxHeight the size.
     */
    public void render(TextSticker sticker, TextItem item) {
        TextView tv = sticker.textView;
        tv.getPaint().setShader(null);
        if (item.colorType == ColorTextType.TYPE_COLOR_WORD && item.styledText != null) {
            tv.setText(item.styledText.buildText(item.text));
        } else if (item.colorType == ColorTextType.TYPE_PALETTE && item.strokePalette != null) {
            tv.setText(paletteText(item.text, item.strokePalette));
        } else {
            tv.setText(item.text);
        }
        tv.setTextColor(item.fillColor);
        int style = (item.italic ? Typeface.BOLD : 0) | (item.bold ? Typeface.ITALIC : 0);
        tv.setTypeface(Typeface.create(item.typeface, style));
        int flags = tv.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.selected) flags |= Paint.UNDERLINE_TEXT_FLAG;
        if (item.underlined) flags |= Paint.STRIKE_THRU_TEXT_FLAG;
        tv.setPaintFlags(flags);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.boxHeight);
        tv.setGravity(item.horizontalAlign == AlignText.LEFT ? Gravity.START
                : item.horizontalAlign == AlignText.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        if (item.skewX != 0) {
            tv.setShadowLayer(3f, item.spacing * 2f, item.rotation * 2f, item.skewX);
        } else {
            tv.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
        }
        sticker.strokeColor = item.outlineWidth;
        sticker.strokeWidth = item.shadowRadius;
        if (item.layout != null) {
            tv.setBackground(item.layout);
            tv.setPadding(item.layout.borderWidth, item.layout.spacing, item.layout.borderWidth, item.layout.spacing);
        }
        sticker.updateLayout();
        if (item.colorType == ColorTextType.TYPE_GRADIENT && item.gradient != null) applyGradient(tv, item.gradient);
    }

    static SpannableString paletteText(String text, PaletteItem palette) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        int[] colors = palette.getColor();
        if (colors == null || colors.length == 0) return s;
        for (int i = 0, c = 0; i < s.length(); i++) {
            if (Character.isWhitespace(s.charAt(i))) continue;
            s.setSpan(new ForegroundColorSpan(colors[c++ % colors.length]), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    static void applyGradient(TextView tv, GradientItem gradient) {
        if (gradient == null) return;
        int[] colors = gradient.getColor();
        if (colors == null || colors.length < 2) return;
        float w = Math.max(tv.getWidth(), 1), h = Math.max(tv.getHeight(), 1);
        GradientAngle angle = gradient.getGradientAngle() == null ? GradientAngle.LEFT_TO_RIGHT : gradient.getGradientAngle();
        float[] p;
        switch (angle) {
            case RIGHT_TO_LEFT: p = new float[]{w, 0, 0, 0}; break;
            case TOP_TO_BOTTOM: p = new float[]{0, 0, 0, h}; break;
            case BOTTOM_TO_TOP: p = new float[]{0, h, 0, 0}; break;
            case LEFT_TOP_TO_RIGHT_BOTTOM: p = new float[]{0, 0, w, h}; break;
            case RIGHT_TOP_TO_LEFT_BOTTOM: p = new float[]{w, 0, 0, h}; break;
            case RIGHT_BOTTOM_TO_LEFT_TOP: p = new float[]{w, h, 0, 0}; break;
            case LEFT_BOTTOM_TO_RIGHT_TOP: p = new float[]{0, h, w, 0}; break;
            default: p = new float[]{0, 0, w, 0};
        }
        tv.getPaint().setShader(new LinearGradient(p[0], p[1], p[2], p[3], colors, null, Shader.TileMode.CLAMP));
        tv.invalidate();
    }

    // ---- filters

    public void applyEffect(ImageEffect filter) {
        editorView.setFilterEffect(filter);
    }

    // ---- saving

    /** The finished picture: the photo with its filter, stickers (unselected) and drawing. */
    public Bitmap renderPicture() {
        stickerView.setCurrentSticker(null);
        View source = editorView.getSource();
        if (source.getWidth() <= 0 || source.getHeight() <= 0) {
            Bitmap photo = editorView.getSourceBitmap();
            return photo == null ? null : photo.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-source.getLeft(), -source.getTop());
        editorView.draw(canvas);
        return out;
    }

    /** Writes the finished picture as a JPEG to DCIM/My Create and tells callback on the main thread. */
    public void saveAsFile(SaveCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap picture = renderPicture();
        if (picture == null) {
            callback.onFailure(new IllegalStateException("No photo to save"));
            return;
        }
        new Thread(() -> {
            try {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FOLDER);
                if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("Cannot create " + dir);
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                main.post(() -> callback.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
