package com.albevio.photoeditor.dialog;

import android.view.View;

import g2.b_2;

/**
 * Forwards clicks on the close button to {@link DownloadDialog#onViewClicked()}.
 */
public final class DownloadDialogCloseListener extends b_2 {

    public final DownloadDialog dialog;

    public DownloadDialogCloseListener(DownloadDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Every click on the bound view goes to onViewClicked, and the view itself is not passed on.
     */
    @Override
    public final void a(View view) {
        dialog.onViewClicked();
    }
}
