/*
 * Forwards clicks on the bound "add text" button to OpenAppFromOtherActivity.onClick, with
 * ButterKnife's debouncing dropping rapid repeat clicks.
 */
package com.albevio.addtextphoto.ui.otherappopen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
    public final OpenAppFromOtherActivity activity;

    public ClickListener(OpenAppFromOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is passed through unchanged; the activity ignores it and only checks
        // whether a photo is loaded.
        activity.onClick(view);
    }
}
