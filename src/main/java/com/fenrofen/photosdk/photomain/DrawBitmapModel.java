package com.fenrofen.photosdk.photomain;

/** A magic brush: the colours its dots take in turn along a stroke. */
public class DrawBitmapModel {
    public final int[] colors;

    public DrawBitmapModel(int... colors) {
        this.colors = colors;
    }
}
