package com.fenrofen.photosdk.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class PhotoUtils {
    private PhotoUtils() {
    }

    /** The bitmap turned clockwise by the degrees; the same bitmap when there is nothing to turn. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
