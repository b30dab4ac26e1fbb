/*
 * Error consumer for an RxJava subscription. It passes the failure's message to the optional
 * download callback and then closes the dialog.
 */
package com.albevio.addtextphoto.utils;

import com.afollestad.materialdialogs.MaterialDialog;
import listener.FontDownloadListener;

public final class DownloadErrorConsumer implements io.reactivex.functions.Consumer {
    public final FontDownloadListener callback;
    public final MaterialDialog dialog;

    public DownloadErrorConsumer(FontDownloadListener callback, MaterialDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object t) {
        // The cast requires a Throwable, which RxJava passes to error consumers. getMessage may
        // return null, and that null is passed on as is.
        Throwable e = (Throwable) t;
        if (callback != null) {
            callback.onError(e.getMessage());
        }
        dialog.dismiss();
    }
}
