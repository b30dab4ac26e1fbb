/*
 * Forwards each debounced click on btn_strikethought to MainDetailDecorationTextFragment.onClick,
 * whose matching case toggles the item's underlined flag and editedState.italic.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DecorationStrikeClickListener extends DebouncingOnClickListener {
    public final MainDetailDecorationTextFragment fragment;

    public DecorationStrikeClickListener(MainDetailDecorationTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
