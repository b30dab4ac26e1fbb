package com.fenrofen.photosdk.features.addtext;

import android.graphics.Color;
import android.text.Layout;

/** What a text sticker shows: the text, its size (sp), colour, background colour and alignment. */
public class AddTextProperties {
    private String text = "";
    private int textSize = 28;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.TRANSPARENT;
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;

    public static AddTextProperties getDefaultProperties() {
        return new AddTextProperties();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign;
    }
}
