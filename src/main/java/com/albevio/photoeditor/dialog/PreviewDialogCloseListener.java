/*
 * Debounced adapter that PreviewDialog_ViewBinding puts on the close icon; onClickView recognises
 * iv_close by the view id and simply dismisses.
 */
package com.albevio.photoeditor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the close button to {@link PreviewDialog#onClickView(View)}.
 */
public final class PreviewDialogCloseListener extends DebouncingOnClickListener {

    public final PreviewDialog dialog;

    public PreviewDialogCloseListener(PreviewDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        dialog.onClickView(view);
    }
}
