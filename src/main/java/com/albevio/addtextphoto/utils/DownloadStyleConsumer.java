/*
 * Finishes a download after the archive step succeeds, picking the next step by the item's style.
 * Stickers and every other non-font style query the database by item id off the main thread, map
 * the result, and pass it to a handler on the main thread. Fonts need no further work and report
 * success at once. The emitted value is ignored: everything comes from the item, dialog and
 * callback given at construction, and each asynchronous subscription is handed to BaseApplication.
 */
package com.albevio.addtextphoto.utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.ui.edit.QuotesTabConfigurator;
import com.core.adslib.sdk.openbeta.ConsentUpdateCallback;
import com.fenrofen.photosdk.activity.ResultHandler;
import app.data.source.DatabaseHolder;
import app.data.source.IdQuerySource;
import app.data.source.GroupFontIdQuerySource;
import transform.StickerMapper;
import convert.StyleMapper;
import listener.FontDownloadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DownloadStyleConsumer implements io.reactivex.functions.Consumer {

    public final ItemDownload item;
    public final MaterialDialog dialog;
    public final FontDownloadListener callback;

    public DownloadStyleConsumer(ItemDownload item, MaterialDialog dialog,
                                 FontDownloadListener callback) {
        this.item = item;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void accept(Object t) {
        ItemDownload itemD = item;
        // STICKER and ITEM_FONT are matched explicitly, and any other style takes the last branch.
        if (itemD.getStyle() == MenuStyle.STICKER) {
            DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
            int id = itemD.getId();
            // query the stored item off the main thread
            Observable observable = Observable.create(new IdQuerySource(databaseHolder, id));
            Observable mapped = observable.map(
                    new StickerMapper(databaseHolder, 4)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Disposable observer = mapped.subscribe(new QuotesTabConfigurator(dialog, callback),
                    error -> { DebugLog.log("DownloadDialog", ((Throwable) error).getMessage()); dialog.dismiss(); });
            BaseApplication.addDisposable(observer);
        } else if(itemD.getStyle()== MenuStyle.ITEM_FONT){
            if(callback!=null){
                callback.onSuccess();
            }
            dialog.dismiss();
        } else {
            // Every style other than the two above goes through a group query keyed by the same
            // item id.
            DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
            int id = itemD.getId();
            Observable create = Observable.create(new GroupFontIdQuerySource(databaseHolder, id));
            Observable mapped = create.map(
                    new StyleMapper(databaseHolder, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Success is handled by ConsentUpdateCallback and failure by ResultHandler, and both
            // receive the dialog.
            Disposable observer = mapped.subscribe(new ConsentUpdateCallback(callback, dialog),
                    new ResultHandler(dialog, 8));
            BaseApplication.addDisposable(observer);
        }
    }
}
