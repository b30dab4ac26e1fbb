/*
 * Sends a click on the Pixabay card to MoreBackgroundActivity.onClickView through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.albevio.addtextphoto.ui.imagechoose;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PixabayClickListener extends DebouncingOnClickListener {

    public final MoreBackgroundActivity activity;

    public PixabayClickListener(MoreBackgroundActivity moreBackgroundActivity) {
        this.activity = moreBackgroundActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickView(view);
    }
}
