/*
 * Forwards each click on btn_none that the ButterKnife debouncing base class lets through to
 * MainDetailDecorationTextFragment.onClick, which dispatches on the view id.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DecorationNoneClickListener extends DebouncingOnClickListener {
    public final MainDetailDecorationTextFragment fragment;

    public DecorationNoneClickListener(MainDetailDecorationTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
