/*
 * Forwards a debounced click from the layout_insert_signature view to
 * MainBottomButtonFragment.onClick, which builds and shows the signature drawing dialog.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InsertSignatureClickListener extends DebouncingOnClickListener {
    public final MainBottomButtonFragment fragment;

    public InsertSignatureClickListener(MainBottomButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
