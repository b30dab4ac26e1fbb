package com.fenrofen.photosdk.features.draw;

import android.content.Context;
import android.graphics.Color;

/** The brush colours; a click passes the colour code on. */
public class ColorAdapter extends SwatchAdapter {
    public static final String[] COLORS = {"#000000", "#FFFFFF", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50",
            "#2196F3", "#9C27B0"};
    private final BrushColorListener listener;

    public ColorAdapter(Context context, BrushColorListener listener) {
        this.listener = listener;
    }

    @Override
    int[] colorsAt(int position) {
        return new int[]{Color.parseColor(COLORS[position])};
    }

    @Override
    void onPicked(int position) {
        listener.onColorChanged(COLORS[position]);
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }
}
