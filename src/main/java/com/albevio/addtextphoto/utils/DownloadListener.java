package com.albevio.addtextphoto.utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import app.data.source.ZipTask;
import callback.FontDownloadListener;
import interfaces.DownloadCallback;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * Download callback: onError reports an ANError, and onDownloadComplete unpacks the file and continues with
 * DownloadStyleConsumer.
 */
public final class DownloadListener implements DownloadCallback {

    public final ItemDownload item;
    public final MaterialDialog dialog;
    public final FontDownloadListener callback;

    public DownloadListener(ItemDownload item, MaterialDialog dialog, FontDownloadListener callback) {
        this.item = item;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onError(ANError anError) {
        // On failure the callback gets the error detail and the dialog closes; nothing is retried.
        if (callback != null) {
            callback.onError(anError.getErrorDetail());
        }
        dialog.dismiss();
    }

    @Override
    public final void onDownloadComplete() {
        ZipTask zipTask = new ZipTask(1, item.getPathFileUnziped(), item.getPathDownloaded());
        cc.l_2 observable = cc.l_2.a(zipTask)
                .g(jc.a_2.b)
                .d(dc.a_2.a());
        // Success and failure of the unzip step both carry the same dialog and callback, so either
        // outcome can close the dialog.
        LambdaObserver observer = new LambdaObserver<>(new DownloadStyleConsumer(item, dialog, callback),
                new DownloadErrorConsumer(callback, dialog), Functions.b, Functions.c);
        observable.subscribe(observer);
        BaseApplication.addDisposable(observer);
    }
}
