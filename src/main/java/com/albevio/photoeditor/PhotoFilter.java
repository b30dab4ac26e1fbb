package com.albevio.photoeditor;

/**
 * The filters offered for the background: the photo editor library's presets in its order, then
 * GAMMA, which FilterActivity applies as a custom effect.
 */
public enum PhotoFilter {
    NONE, AUTO_FIX, BLACK_WHITE, BRIGHTNESS, CONTRAST, CROSS_PROCESS, DOCUMENTARY, DUE_TONE, FILL_LIGHT,
    FISH_EYE, FLIP_VERTICAL, FLIP_HORIZONTAL, GRAIN, GRAY_SCALE, LOMISH, NEGATIVE, POSTERIZE, ROTATE,
    SATURATE, SEPIA, SHARPEN, TEMPERATURE, TINT, VIGNETTE, GAMMA
}
