package sticker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import textstyle.TextItem;

/**
 * A text sticker: the text is laid out and drawn by a detached TextView, so every text style
 * (typeface, spans, shader, shadow, background) is the TextView's own.
 */
public class TextSticker extends StickerItem {

    public final TextView textView;
    public TextItem item;
    /** Outline drawn around the letters when strokeWidth is above 0. */
    public int strokeColor;
    public int strokeWidth;

    public TextSticker(Context context, TextItem item) {
        this.item = item;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(true);
        // A laid-out TextView reads its layout params when its text changes, even when detached.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Measures and lays out the text again after a change of text or style. */
    public void updateLayout() {
        int max = textView.getResources().getDisplayMetrics().widthPixels;
        textView.measure(View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
    }

    @Override
    public int getWidth() {
        return Math.max(textView.getWidth(), 1);
    }

    @Override
    public int getHeight() {
        return Math.max(textView.getHeight(), 1);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        Drawable border = textView.getBackground();
        int borderAlpha = border == null ? 0 : border.getAlpha();
        if (strokeWidth > 0) {
            TextPaint paint = textView.getPaint();
            Shader shader = paint.getShader();
            ColorStateList colors = textView.getTextColors();
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            textView.setTextColor(strokeColor);
            textView.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(shader);
            textView.setTextColor(colors);
            // The outline pass drew the border box under the outline; the fill pass leaves it out,
            // or the box would cover the outline.
            if (border != null) border.setAlpha(0);
        }
        textView.draw(canvas);
        if (border != null) border.setAlpha(borderAlpha);
    }
}
