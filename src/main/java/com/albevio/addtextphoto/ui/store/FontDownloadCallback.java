/*
 * Reacts to a finished font download from the shop screen by marking the font as downloaded. The
 * target is either a visible list row or the fragment's single font item. For a row, only the
 * on-screen view holder changes. For the single item, the change is also handed to the database
 * holder on the io scheduler. Both paths end with the same success message.
 */
package com.albevio.addtextphoto.ui.store;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import com.core.adslib.sdk.openbeta.PairedCallback;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.store.adapter.AdapterShopSticker;

import app.data.source.DatabaseHolder;

import listener.FontDownloadListener;


public final class FontDownloadCallback implements FontDownloadListener {
    public final ShopFragment fragment;
    public final int position;

    public FontDownloadCallback(ShopFragment shopFragment, int i) {
        this.fragment = shopFragment;
        this.position = i;
    }

    @Override
    public final void onSuccess() {
        ShopFragment shopFragment = this.fragment;
        int i = this.position;
        // -1000 means the download belongs to the fragment's single font item, not a list row
        if (i != -1000) {
            // Returns null when the row is not currently laid out; then no row changes, but the
            // success message is still shown.
            AdapterShopSticker.MyShopViewHolder myShopViewHolder = (AdapterShopSticker.MyShopViewHolder) shopFragment.rvParent.findViewHolderForAdapterPosition(i);
            if (myShopViewHolder != null) {
                myShopViewHolder.sticker.setDownloaded(true);
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the done button replaces the
                // download and watch-ad controls while their space stays reserved.
                myShopViewHolder.btnDone.setVisibility(0);
                myShopViewHolder.btnDownload.setVisibility(4);
                myShopViewHolder.tvWatchAd.setVisibility(4);
            }
        } else if (shopFragment.fontItem != null) {
            shopFragment.fontItem.setDownloaded(true);
            DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
            Observable observable = Observable.create(new PairedCallback(databaseHolder, shopFragment.fontItem));
            Scheduler scheduler = Schedulers.io();
            observable.subscribeOn(scheduler).observeOn(scheduler).subscribe();
        }
        shopFragment.showMessage(R.string.lbl_download_successfully);
    }

    @Override
    public final void onError(String str) {
    }
}
