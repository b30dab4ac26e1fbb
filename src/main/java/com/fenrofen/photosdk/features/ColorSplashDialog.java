package com.fenrofen.photosdk.features;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.features.filters.FilterUtils;
import com.fenrofen.photosdk.features.splash.SplashDialog;

/** Colour splash: the photo in black and white, coloured where painted; the result goes to the activity. */
public final class ColorSplashDialog {
    private ColorSplashDialog() {
    }

    public static SplashDialog show(AppCompatActivity activity, Bitmap bitmap) {
        return SplashDialog.show(activity, bitmap, null, FilterUtils.getBlackAndWhiteImageFromBitmap(bitmap),
                (SplashDialog.SplashDialogListener) activity, true);
    }
}
