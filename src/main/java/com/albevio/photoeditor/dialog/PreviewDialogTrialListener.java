package com.albevio.photoeditor.dialog;

import android.view.View;

import g2.b_2;

/**
 * Forwards clicks on the trial button to {@link PreviewDialog#onClickView(View)}.
 */
public final class PreviewDialogTrialListener extends b_2 {

    public final PreviewDialog dialog;

    public PreviewDialogTrialListener(PreviewDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Passes the clicked view on, so onClickView can match it by id.
     */
    @Override
    public final void a(View view) {
        dialog.onClickView(view);
    }
}
