/*
 * Forwards debounced clicks on the decoration-text view to MainBottomModifyTextFragment.onClick.
 * That method adds the decoration panel, or calls showExisting when its tag is already present.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DecorationTextClickListener extends DebouncingOnClickListener {
    public final MainBottomModifyTextFragment fragment;

    public DecorationTextClickListener(MainBottomModifyTextFragment mainBottomModifyTextFragment) {
        this.fragment = mainBottomModifyTextFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
