package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.view.View;

import g2.b_2;

/**
 * Forwards camera button clicks to the fragment's onClickCamera.
 */
public final class CameraClickListener extends b_2 {
    public final FolderImageFragment fragment;

    public CameraClickListener(FolderImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        this.fragment.onClickCamera(view);
    }
}
