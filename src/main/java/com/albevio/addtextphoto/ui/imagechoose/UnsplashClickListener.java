package com.albevio.addtextphoto.ui.imagechoose;

import android.view.View;

import bindings.DebouncingClickListener;

public final class UnsplashClickListener extends DebouncingClickListener {

    public final MoreBackgroundActivity activity;

    public UnsplashClickListener(MoreBackgroundActivity moreBackgroundActivity) {
        this.activity = moreBackgroundActivity;
    }

    @Override
    public final void doClick(View view) {
        // Dispatch depends on the view id. Only cv_unsplash reaches the Unsplash branch.
        this.activity.onClickView(view);
    }
}
