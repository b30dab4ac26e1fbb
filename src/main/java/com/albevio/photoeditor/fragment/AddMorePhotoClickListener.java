/*
 * Forwards a debounced click from the layout_add_more_photo view to
 * MainBottomButtonFragment.onClick, which chooses the action by the clicked view's id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddMorePhotoClickListener extends DebouncingOnClickListener {
    public final MainBottomButtonFragment fragment;

    public AddMorePhotoClickListener(MainBottomButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
