/*
 * Forwards clicks on the OK view to the dialog's onViewClicked, the same handler the cancel view
 * uses, after rapid repeat clicks are dropped.
 */
package com.albevio.addtextphoto.ui.language;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final ChangeLanguageDialogFragment fragment;

    public OkClickListener(ChangeLanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
