/*
 * Shows the download dialog for one item from the package-detail screen and passes it a listener
 * that updates that screen with the outcome. On success the listener sets the activity's
 * permissionGranted flag, recolors the watch-ads card, relabels its text and clears its drawables,
 * then shows a success message. On error it shows the message it receives.
 */
package com.albevio.addtextphoto.ui.main;

import androidx.core.content.ContextCompat;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.utils.DialogHelper;

import listener.FontDownloadListener;

public final class DownloadTask implements Runnable {
   public final DetailPackageToBuyActivity activity;
   public final ItemDownload download;

   public DownloadTask(DetailPackageToBuyActivity activity, ItemDownload download) {
      this.activity = activity;
      this.download = download;
   }

   @Override
   public final void run() {
      FontDownloadListener listener = new FontDownloadListener() {
         @Override
         public final void onSuccess() {
            DownloadTask.this.activity.permissionGranted = true;
            DownloadTask.this.activity.cvWatchAds.setCardBackgroundColor(ContextCompat.getColor(DownloadTask.this.activity, R.color.blue_x));
            DownloadTask.this.activity.tvWatchAds.setText(DownloadTask.this.activity.getString(R.string.lbl_use_now));
            // All four null arguments remove any icon that was beside the label.
            DownloadTask.this.activity.tvWatchAds.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            DownloadTask.this.activity.showMessage(R.string.lbl_download_successfully);
         }

         @Override
         public final void onError(String message) {
            DownloadTask.this.activity.showMessage(message);
         }
      };
      DialogHelper.showDownloadDialog(this.activity, this.download, listener);
   }
}
