package com.albevio.photoeditor;

/**
 * The photo filters of the filter screen: the presets of the PhotoEditor library's PhotoFilter, in
 * its order, plus GAMMA. {@code filter} is the id stored in the unlock list; it equals the position
 * in this order, which is also the position in the filter list.
 */
public enum PhotoFilter {
    NONE, AUTO_FIX, BLACK_WHITE, BRIGHTNESS, CONTRAST, CROSS_PROCESS, DOCUMENTARY, DUE_TONE, FILL_LIGHT,
    FISH_EYE, FLIP_VERTICAL, FLIP_HORIZONTAL, GRAIN, GRAY_SCALE, LOMISH, NEGATIVE, POSTERIZE, ROTATE,
    SATURATE, SEPIA, SHARPEN, TEMPERATURE, TINT, VIGNETTE, GAMMA;

    public final int filter = ordinal();
}
