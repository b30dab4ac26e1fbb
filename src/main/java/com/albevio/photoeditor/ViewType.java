package com.albevio.photoeditor;

/**
 * Lists five editor view kinds: brush drawing, text, image, emoji and sticker.
 */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI,
    STICKER
}
