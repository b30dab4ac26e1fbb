package com.albevio.photoeditor.dialog;

import cc.l_2;

import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.openbeta.DispatchingCallback;
import com.albevio.addtextphoto.R;

import interfaces.DownloadCallback;

import functions.DispatchingConsumer;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import app.data.source.ZipTask;

/**
 * Download listener of {@link DownloadDialog}: unzips the downloaded file on success
 * and closes the dialog on error.
 */
public final class DownloadDialogHandler implements DownloadCallback {

    public final DownloadDialog dialog;

    public DownloadDialogHandler(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDownloadComplete() {
        // tvDownload is null once the views are unbound.
        if (dialog.tvDownload != null) {
            dialog.tvDownload.setText(dialog.getString(R.string.lbl_unziping));
        }
        // Unzipping needs a live host. Without one the user gets an error message and the dialog
        // closes.
        if (dialog.getActivity() != null) {
            io.reactivex.disposables.a_2 disposables = dialog.compositeDisposable;
            l_2 observable = l_2.a(new ZipTask(1, dialog.pathFileUnziped, dialog.pathDownloaded))
                    .g(jc.a_2.b)
                    .d(dc.a_2.a());
            LambdaObserver observer = new LambdaObserver<>(new DispatchingCallback(this, 7),
                    new DispatchingConsumer(this, 2), Functions.b, Functions.c);
            observable.subscribe(observer);
            // The unzip work is registered with compositeDisposable, which onViewClicked calls d()
            // on when the user closes the dialog.
            disposables.b(observer);
        } else {
            dialog.showMessage(R.string.some_error);
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Every download error just closes the dialog without a message.
     */
    @Override
    public final void onError(ANError anError) {
        dialog.dismissAllowingStateLoss();
    }
}
