package com.fenrofen.photosdk.stickerview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.fenrofen.photosdk.stickerview.event.StickerIconEvent;

/** A handle drawn at one corner of the selected sticker (0 top left, 1 top right, 2 bottom left, 3 bottom right). */
public class BitmapStickerIcon {
    public static final float RADIUS = 30f;
    private final Drawable drawable;
    private final int position;
    private final String event;
    private StickerIconEvent iconEvent;
    float x, y;

    public BitmapStickerIcon(Drawable drawable, int position, String event) {
        this.drawable = drawable;
        this.position = position;
        this.event = event;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public int getPosition() {
        return position;
    }

    public String getEvent() {
        return event;
    }

    void draw(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        if (drawable == null) return;
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    boolean hit(float px, float py) {
        return Math.hypot(px - x, py - y) <= RADIUS;
    }
}
