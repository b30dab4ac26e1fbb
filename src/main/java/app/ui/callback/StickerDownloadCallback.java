/*
 * Reports the outcome of a sticker group download to its dialog fragment. On success it shows a
 * success message, marks the group downloaded and refreshes the purchase UI for it. On failure the
 * message goes through the fragment's listener, or is dropped if there is no listener.
 */
package app.ui.callback;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.photoeditor.fragment.MainGroupStickerDialogFragment;

import listener.FontDownloadListener;

public final class StickerDownloadCallback implements FontDownloadListener {

    public final MainGroupStickerDialogFragment fragment;
    public final GroupSticker sticker;

    public StickerDownloadCallback(MainGroupStickerDialogFragment fragment, GroupSticker sticker) {
        this.fragment = fragment;
        this.sticker = sticker;
    }

    @Override
    public void onSuccess() {
        fragment.showMessage(R.string.lbl_download_successfully);
        sticker.setDownloaded(true);
        MainGroupStickerDialogFragment.updatePurchaseUi(fragment, sticker);
    }

    @Override
    public void onError(String msg) {
        if (fragment.listener != null) {
            fragment.listener.showMessage(msg);
        }
    }

}
