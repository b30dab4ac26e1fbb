package com.albevio.addtextphoto.ui.otherappopen;

import android.view.View;

import g2.b_2;

/**
 * Any click it receives goes to OpenAppFromOtherActivity.onClick, whichever view was clicked.
 */
public final class ClickListener extends b_2 {
    public final OpenAppFromOtherActivity activity;

    public ClickListener(OpenAppFromOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onClick(view);
    }
}
