/*
 * Forwards each debounced click on btn_underline to MainDetailDecorationTextFragment.onClick,
 * whose matching case toggles the item's selected state and editedState.bold.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DecorationUnderlineClickListener extends DebouncingOnClickListener {
    public final MainDetailDecorationTextFragment fragment;

    public DecorationUnderlineClickListener(MainDetailDecorationTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
