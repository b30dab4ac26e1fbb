/*
 * Lists four text color modes: solid, gradient, palette and color word.
 */
package com.albevio.photoeditor;

public enum ColorTextType {
    TYPE_SOLID,
    TYPE_GRADIENT,
    TYPE_PALETTE,
    TYPE_COLOR_WORD
}
