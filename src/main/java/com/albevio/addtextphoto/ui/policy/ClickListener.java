/*
 * Routes clicks on the policy screen's back button to PolicyActivity.onViewClicked, with repeat
 * clicks debounced.
 */
package com.albevio.addtextphoto.ui.policy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
    public final PolicyActivity activity;

    public ClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked();
    }
}
