/*
 * Reports the outcome of a sticker group download to the editor. On success it marks the group
 * downloaded, refreshes the pager adapter so the pages reflect this, and shows a success message.
 * On error it shows the listener's message text.
 */
package com.albevio.addtextphoto.ui.edit;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

import listener.FontDownloadListener;

public final class StickerDownloadCallback implements FontDownloadListener {
  public final EditorPhotoActivity activity;

  public final GroupSticker sticker;

  public StickerDownloadCallback(EditorPhotoActivity activity, GroupSticker sticker) {
    this.activity = activity;
    this.sticker = sticker;
  }

  @Override
  public final void onSuccess() {
    sticker.setDownloaded(true);
    activity.pagerAdapter.notifyDataSetChanged();
    activity.showMessage(R.string.lbl_download_successfully);
  }

  @Override
  public final void onError(String message) {
    activity.showMessage(message);
  }
}
