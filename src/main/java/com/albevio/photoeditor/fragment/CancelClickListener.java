/*
 * Forwards a debounced click from the btn_cancel view to
 * FragmentWithBottomApply.onClickBottomMenu, which runs the subclass cancel hook and then
 * navigates back.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final FragmentWithBottomApply fragment;

    public CancelClickListener(FragmentWithBottomApply fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickBottomMenu(view);
    }
}
