/*
 * Forwards a debounced click from the layout_edit_image view to MainBottomButtonFragment.onClick,
 * which uses that id to open or close the image editing panel.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditImageClickListener extends DebouncingOnClickListener {
    public final MainBottomButtonFragment fragment;

    public EditImageClickListener(MainBottomButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
