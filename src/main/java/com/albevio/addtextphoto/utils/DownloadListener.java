/*
 * Handles the end of a download. On failure it passes the network error detail to the optional
 * callback and closes the dialog. On success it runs a ZipTask over the item's unpacked and
 * downloaded paths on an IO thread and delivers the outcome on the main thread. A successful run
 * goes to DownloadStyleConsumer and a failure to DownloadErrorConsumer, and the dialog is handed
 * along to both.
 */
package com.albevio.addtextphoto.utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import app.data.source.ZipTask;
import listener.FontDownloadListener;
import interfaces.DownloadCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
        if (callback != null) {
            callback.onError(anError.getErrorDetail());
        }
        // The callback hears about the error first, and the dialog is closed after it.
        dialog.dismiss();
    }

    @Override
    public final void onDownloadComplete() {
        ZipTask zipTask = new ZipTask(1, item.getPathFileUnziped(), item.getPathDownloaded());
        Observable observable = Observable.create(zipTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Disposable observer = observable.subscribe(new DownloadStyleConsumer(item, dialog, callback),
                new DownloadErrorConsumer(callback, dialog));
        // The subscription is handed to BaseApplication instead of being kept by this listener.
        BaseApplication.addDisposable(observer);
    }
}
