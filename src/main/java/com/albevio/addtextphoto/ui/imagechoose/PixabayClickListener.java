package com.albevio.addtextphoto.ui.imagechoose;

import android.view.View;

import bindings.DebouncingClickListener;

public final class PixabayClickListener extends DebouncingClickListener {

    public final MoreBackgroundActivity activity;

    public PixabayClickListener(MoreBackgroundActivity moreBackgroundActivity) {
        this.activity = moreBackgroundActivity;
    }

    @Override
    public final void doClick(View view) {
        // Dispatch depends on the view id. Only cv_pixabay reaches the Pixabay branch.
        this.activity.onClickView(view);
    }
}
