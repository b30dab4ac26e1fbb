/*
 * Debounced adapter on the get-pro button; PreviewDialogFont.onClickView matches cv_get_pro by id,
 * calls listener3.onTrialClick when set, then dismisses.
 */
package com.albevio.photoeditor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the get-pro button to {@link PreviewDialogFont#onClickView(View)}.
 */
public final class PreviewDialogFontGetProListener extends DebouncingOnClickListener {

    public final PreviewDialogFont font;

    public PreviewDialogFontGetProListener(PreviewDialogFont font) {
        super();
        this.font = font;
    }

    @Override
    public final void doClick(View view) {
        font.onClickView(view);
    }
}
