package com.fenrofen.photosdk.features.draw;

import com.fenrofen.photosdk.photomain.DrawBitmapModel;

public interface BrushMagicListener {
    void onMagicChanged(DrawBitmapModel model);
}
