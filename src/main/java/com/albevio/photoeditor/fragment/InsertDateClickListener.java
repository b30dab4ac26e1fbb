/*
 * Forwards a debounced click from the layout_insert_date view to MainBottomButtonFragment.onClick,
 * which starts DateTimeLocationFormatActivity for a result.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InsertDateClickListener extends DebouncingOnClickListener {
    public final MainBottomButtonFragment fragment;

    public InsertDateClickListener(MainBottomButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
