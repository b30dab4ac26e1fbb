package com.fenrofen.photosdk.stickerview.event;

import android.view.MotionEvent;

import com.fenrofen.photosdk.stickerview.StickerView;

/** Centres the selected sticker horizontally. */
public class AlignHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.alignCurrentStickerHorizontally();
    }
}
