/*
 * Handles the result of one font download for a list row at a fixed adapter position in
 * DetailGroupFontFragment. On success it shows a message, marks the visible row as used, flags the
 * FontItem as downloaded, publishes it through the fragment's view model and saves it on an IO
 * thread. On error it only shows a generic message.
 */
package com.albevio.photoeditor.fragment.font;

import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.openbeta.PairedCallback;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.photoeditor.fragment.adapter.AdapterGroupFontDetail;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import app.data.source.DatabaseHolder;

import listener.FontDownloadListener;

public final class FontDownloadCallback implements FontDownloadListener {
    public final DetailGroupFontFragment fragment;
    public final int position;
    public final FontItem fontItem;

    @Override
    public final void onSuccess() {
        DetailGroupFontFragment fragment = this.fragment;
        try {
            fragment.showMessage(R.string.lbl_download_successfully);
            // findViewHolderForAdapterPosition returns null when the row is off screen or not yet
            // laid out; then the row is not updated and only the data changes below record the
            // download.
            RecyclerView.ViewHolder viewHolder = fragment.rlFontManager.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                ((AdapterGroupFontDetail.FontGroupViewHolder)viewHolder).markUsed();
            }
            // The flag is set before the item is published and saved, so observers of
            // downloadedFont and the stored copy both see it as downloaded.
            fontItem.setDownloaded(true);
            fragment.fontViewModel.downloadedFont.setValue(fontItem);
            DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
            // store the downloaded font in the background
            PairedCallback saveFont = new PairedCallback(databaseHolder, fontItem);
            Observable<?> observable = Observable.create(saveFont);
            Scheduler scheduler = Schedulers.io();
            // Subscribing is what starts the work, and subscribeOn the IO scheduler keeps the
            // database write off the main thread.
            observable.subscribeOn(scheduler).observeOn(scheduler).subscribe();
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }
    }

    public FontDownloadCallback(int position, FontItem fontItem, DetailGroupFontFragment fragment) {
        this.fragment = fragment;
        this.position = position;
        this.fontItem = fontItem;
    }

    @Override
    public final void onError(String error) {
        fragment.showMessage(R.string.some_error);
    }
}
