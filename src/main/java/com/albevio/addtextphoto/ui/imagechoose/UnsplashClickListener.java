/*
 * Sends a click on the Unsplash card to MoreBackgroundActivity.onClickView through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.albevio.addtextphoto.ui.imagechoose;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UnsplashClickListener extends DebouncingOnClickListener {

    public final MoreBackgroundActivity activity;

    public UnsplashClickListener(MoreBackgroundActivity moreBackgroundActivity) {
        this.activity = moreBackgroundActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickView(view);
    }
}
