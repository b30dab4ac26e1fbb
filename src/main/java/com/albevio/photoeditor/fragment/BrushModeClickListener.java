/*
 * Forwards a debounced click from the layout_brush_mode view to MainBottomButtonFragment.onClick,
 * which uses that id to open or close the brush panel.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BrushModeClickListener extends DebouncingOnClickListener {
    public final MainBottomButtonFragment fragment;

    public BrushModeClickListener(MainBottomButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
