package com.fenrofen.photosdk.features.draw;

public interface BrushColorListener {
    void onColorChanged(String colorCode);
}
