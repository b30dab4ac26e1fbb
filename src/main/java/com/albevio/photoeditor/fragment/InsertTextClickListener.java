/*
 * Forwards a debounced click from the layout_insert_text view to MainBottomButtonFragment.onClick,
 * which clears the back stack and starts TextInputActivity.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InsertTextClickListener extends DebouncingOnClickListener {
    public final MainBottomButtonFragment fragment;

    public InsertTextClickListener(MainBottomButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
