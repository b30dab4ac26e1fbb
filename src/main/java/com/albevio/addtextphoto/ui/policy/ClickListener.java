package com.albevio.addtextphoto.ui.policy;

import android.view.View;

import g2.b_2;

/**
 * Every click it receives calls PolicyActivity.onViewClicked, which goes back.
 */
public final class ClickListener extends b_2 {
    public final PolicyActivity activity;

    public ClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked();
    }
}
