/*
 * Forwards a debounced click from the layout_eraser_mode view to MainBottomButtonFragment.onClick,
 * which uses that id to switch the drawing view into eraser mode.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EraserModeClickListener extends DebouncingOnClickListener {
    public final MainBottomButtonFragment fragment;

    public EraserModeClickListener(MainBottomButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
