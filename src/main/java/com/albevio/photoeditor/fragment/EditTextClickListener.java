package com.albevio.photoeditor.fragment;

import android.view.View;

import bindings.DebouncingClickListener;

/**
 * Debounced click forwarder. It keeps a reference to the fragment until unbind removes it from the
 * view.
 */
public final class EditTextClickListener extends DebouncingClickListener {
    public final MainBottomModifyTextFragment fragment;

    public EditTextClickListener(MainBottomModifyTextFragment mainBottomModifyTextFragment) {
        this.fragment = mainBottomModifyTextFragment;
    }

    @Override // bindings.DebouncingClickListener
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
