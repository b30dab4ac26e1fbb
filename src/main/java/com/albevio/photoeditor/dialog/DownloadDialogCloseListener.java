/*
 * Debounced adapter that DownloadDialog_ViewBinding puts on the close icon, so a burst of quick
 * taps runs the cancel-and-dismiss logic only once.
 */
package com.albevio.photoeditor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the close button to {@link DownloadDialog#onViewClicked()}.
 */
public final class DownloadDialogCloseListener extends DebouncingOnClickListener {

    public final DownloadDialog dialog;

    public DownloadDialogCloseListener(DownloadDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        dialog.onViewClicked();
    }
}
