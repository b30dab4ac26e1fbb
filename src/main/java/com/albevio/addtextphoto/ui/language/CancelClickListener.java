/*
 * Forwards clicks on the cancel view to the dialog's onViewClicked, which also receives OK clicks,
 * after the debouncing base class drops rapid repeats.
 */
package com.albevio.addtextphoto.ui.language;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final ChangeLanguageDialogFragment fragment;

    public CancelClickListener(ChangeLanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
