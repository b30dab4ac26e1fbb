package com.fenrofen.photosdk.photomain;

import android.graphics.Bitmap;

/** Receives a rendered bitmap. */
public interface OnSaveBitmap {
    void onBitmapReady(Bitmap saveBitmap);
}
