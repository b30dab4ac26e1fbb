package com.albevio.addtextphoto.ui.language;

import android.view.View;

import g2.b_2;

/**
 * Forwards tv_ok clicks to the fragment's onViewClicked.
 */
public final class OkClickListener extends b_2 {
    public final ChangeLanguageDialogFragment fragment;

    public OkClickListener(ChangeLanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        this.fragment.onViewClicked(view);
    }
}
