/*
 * Opens the download dialog for one sticker group on the fragment's activity. It wires a
 * StickerDownloadCallback so the outcome is reported back to the same fragment and sticker.
 * requireActivity throws IllegalStateException if the fragment is detached when this runs.
 */
package app.ui.callback;

import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.photoeditor.fragment.MainGroupStickerDialogFragment;

public final class DownloadStickerRunnable implements Runnable {

    public final MainGroupStickerDialogFragment fragment;
    public final ItemDownload download;
    public final GroupSticker sticker;

    public DownloadStickerRunnable(MainGroupStickerDialogFragment fragment, ItemDownload download, GroupSticker sticker) {
        this.fragment = fragment;
        this.download = download;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        DialogHelper.showDownloadDialog(fragment.requireActivity(), download, new StickerDownloadCallback(fragment, sticker));
    }

}
