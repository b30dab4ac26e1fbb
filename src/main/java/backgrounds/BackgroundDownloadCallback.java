/*
 * Finishes a background download started by BackgroundClickListener. When the dialog helper
 * reports success, it selects the downloaded file for the stored item and position, tagged as a
 * download and carrying the item's pro flag.
 */
package backgrounds;

import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment;
import com.albevio.addtextphoto.utils.DialogHelper;

public final class BackgroundDownloadCallback implements DialogHelper.DownloadSuccessCallback{
    public final BackGroundFragment                            fragment;
    public final BackGroundImageResponse.BackGroundItem        item;
    public final int                                           position;

    public BackgroundDownloadCallback(BackGroundFragment fragment, BackGroundImageResponse.BackGroundItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        BackGroundFragment fragment = this.fragment;
        BackGroundImageResponse.BackGroundItem item = this.item;
        int position = this.position;
        int INITIAL_POSITION = BackGroundFragment.INITIAL_POSITION;
        // The path comes from getFileImageDownloaded, the same call the listener uses to test for
        // an existing file, so both refer to one location.
        fragment.selectPhotoFromPath(item.getFileImageDownloaded(position), false, item.isPro(position), "BACKGROUND_DOWNLOAD");
    }
}
