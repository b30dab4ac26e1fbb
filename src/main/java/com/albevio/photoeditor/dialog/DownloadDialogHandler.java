package com.albevio.photoeditor.dialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.androidnetworking.error.ANError;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.google.firebase.crashlytics.internal.common.ValueDispatcher;

import app.data.source.DatabaseHolder;
import app.data.source.GroupFontIdQuerySource;
import app.data.source.IdQuerySource;
import app.dispatch.ResultDispatcher;
import convert.StyleMapper;
import transform.StickerMapper;
import com.albevio.addtextphoto.R;

import interfaces.DownloadCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
            CompositeDisposable disposables = dialog.compositeDisposable;
            Observable observable = Observable.create(new ZipTask(1, dialog.pathFileUnziped, dialog.pathDownloaded))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Disposable observer = observable.subscribe(unzipped -> onUnzipped(),
                    error -> dialog.dismissAllowingStateLoss());
            // The unzip work is registered with compositeDisposable, which onViewClicked calls dispose()
            // on when the user closes the dialog.
            disposables.add(observer);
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

    /**
     * After the archive is unpacked: stickers reload their group by item id and store it marked
     * downloaded, single fonts only close the dialog, and every other style reloads and stores its
     * font group. The dialog closes when the database step ends, or fails.
     */
    public final void onUnzipped() {
        MenuStyle menu = dialog.style;
        if (menu == MenuStyle.ITEM_FONT) {
            dialog.dismissAllowingStateLoss();
            return;
        }
        DatabaseHolder source = DatabaseHolder.getInstance();
        Observable observable = menu == MenuStyle.STICKER
                ? Observable.create(new IdQuerySource(source, dialog.item.getId())).map(new StickerMapper(source, 4))
                : Observable.create(new GroupFontIdQuerySource(source, dialog.item.getId())).map(new StyleMapper(source, 2));
        Disposable observer = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultDispatcher(dialog, 8), new ValueDispatcher(dialog, 6));
        dialog.compositeDisposable.add(observer);
    }
}
