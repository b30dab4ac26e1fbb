/*
 * Forwards a debounced click from the btn_apply view to FragmentWithBottomApply.onClickBottomMenu,
 * which runs the subclass apply hook and then navigates back.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ApplyClickListener extends DebouncingOnClickListener {
    public final FragmentWithBottomApply fragment;

    public ApplyClickListener(FragmentWithBottomApply fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickBottomMenu(view);
    }
}
