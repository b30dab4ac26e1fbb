/*
 * Lists the eight directions a gradient can run: four from edge to edge and four from corner to
 * corner.
 */
package com.albevio.photoeditor.model;

public enum GradientAngle {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP,
    LEFT_TOP_TO_RIGHT_BOTTOM,
    RIGHT_TOP_TO_LEFT_BOTTOM,
    RIGHT_BOTTOM_TO_LEFT_TOP,
    LEFT_BOTTOM_TO_RIGHT_TOP
}
