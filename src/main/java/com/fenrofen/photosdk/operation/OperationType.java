package com.fenrofen.photosdk.operation;

/**
 * The tools of the photo screens. The collage's piece tools are dispatched by ordinal (4 filter, 6 crop,
 * 19 rotate, 20 flip horizontally, 21 flip vertically, 22 replace): keep this order.
 */
public enum OperationType {
    NONE("None"), BRUSH("Brush"), TEXT("Text"), ADJUST("Adjust"), FILTER("Filter"), STICKER("Sticker"),
    CROP("Crop"), OVERLAY("Overlay"), INSTA("Square"), SPLASH("Splash"), BLUR("Blur"), MOSAIC("Mosaic"),
    COLOR("Color"), BEAUTY("Beauty"), PIECE("Piece"), BACKGROUND("Background"), BORDER("Border"),
    LAYOUT("Layout"), RATIO("Ratio"), ROTATE("Rotate"), H_FLIP("Flip H"), V_FLIP("Flip V"), REPLACE("Replace");

    public final String label;

    OperationType(String label) {
        this.label = label;
    }
}
