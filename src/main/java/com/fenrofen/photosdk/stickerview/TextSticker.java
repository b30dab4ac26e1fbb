package com.fenrofen.photosdk.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.fenrofen.photosdk.features.addtext.AddTextProperties;

/** A sticker drawing the text of its properties: size, colour, alignment and an optional background. */
public class TextSticker extends Sticker {
    private static final int PADDING = 16;
    private final AddTextProperties addTextProperties;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;

    public TextSticker(Context context, AddTextProperties properties) {
        addTextProperties = properties;
        textPaint.setTextSize(properties.getTextSize() * context.getResources().getDisplayMetrics().scaledDensity);
        setTextColor(properties.getTextColor());
    }

    public AddTextProperties getAddTextProperties() {
        return addTextProperties;
    }

    public void setTextColor(int color) {
        addTextProperties.setTextColor(color);
        textPaint.setColor(color);
        layout = null;
    }

    private StaticLayout layout() {
        if (layout == null) {
            String text = addTextProperties.getText() == null ? "" : addTextProperties.getText();
            int width = 0;
            for (String line : text.split("\n")) width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, width))
                    .setAlignment(addTextProperties.getTextAlign()).build();
        }
        return layout;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        if (addTextProperties.getBackgroundColor() != 0) {
            Paint bg = new Paint();
            bg.setColor(addTextProperties.getBackgroundColor());
            bg.setAlpha(getAlpha() * bg.getAlpha() / 255);
            canvas.drawRect(0, 0, getWidth(), getHeight(), bg);
        }
        textPaint.setAlpha(getAlpha());
        canvas.translate(PADDING, PADDING);
        layout().draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return layout().getWidth() + 2 * PADDING;
    }

    @Override
    public int getHeight() {
        return layout().getHeight() + 2 * PADDING;
    }
}
