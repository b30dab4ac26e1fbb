/*
 * Forwards clicks on the camera button to the fragment's onClickCamera, once the debouncing base
 * class has dropped rapid repeat clicks.
 */
package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CameraClickListener extends DebouncingOnClickListener {
    public final FolderImageFragment fragment;

    public CameraClickListener(FolderImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickCamera(view);
    }
}
