/*
 * Handles a background pick from the fragment's list. Asset backgrounds and plain colors go
 * straight back to the fragment. A network background is used from its local file if that file
 * exists; otherwise it is downloaded behind a dialog, and on success BackgroundDownloadCallback
 * selects the saved file. With no attached activity nothing happens, and with no network only a
 * message is shown.
 */
package backgrounds;

import com.core.adslib.sdk.NetworkUtil;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment;
import com.albevio.addtextphoto.utils.DialogHelper;

import listener.BackgroundSelectionListener;

import java.io.File;

public final class BackgroundClickListener implements BackgroundSelectionListener {
    public final BackGroundFragment         fragment;

    public BackgroundClickListener(BackGroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackgroundSelected(BackGroundImageResponse.BackGroundItem item, int position) {
        BackGroundFragment fragment = this.fragment;
        int INITIAL_POSITION = BackGroundFragment.INITIAL_POSITION;
        // Without an attached activity there is no context for the network check or the dialog, so
        // the pick is ignored silently.
        if (fragment.getActivity() != null) {
            // Asset items are never downloaded or checked on disk; their download path is passed
            // directly, with the second flag true and the pro flag false.
            if (item.isFromAsset()) {
                fragment.selectPhotoFromPath(item.getPathDownloadBg(position), true, false, "BACKGROUND_ASSET");
                return;
            }

            // A background already saved at its download path is selected without any network
            // check or new download.
            boolean alreadyDownloaded = (new File(item.getFileImageDownloaded(position))).exists();
            if (alreadyDownloaded) {
                fragment.selectPhotoFromPath(item.getFileImageDownloaded(position), false, item.isPro(position), "BACKGROUND_DOWNLOAD");
            } else if (!NetworkUtil.isNetworkConnect(fragment.getActivity())) {
                // no network connection available
                fragment.showMessage(R.string.please_check_your_internet_connection_and_try_again);
            } else {
                // The folder is created before the download starts, because the dialog helper is
                // given this folder to write into.
                File folder = new File(item.getFolderDownloaded());
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                // The callback keeps the item and position so that, on success, it can select the
                // same path tested for existence above.
                DialogHelper.DownloadSuccessCallback callback = new BackgroundDownloadCallback(fragment, item, position);
                DialogHelper.downloadFileWithDialog(fragment.getActivity(), folder, item.getPathDownloadBg(position), item.getNameFile(position), "BackGroundFragment", callback);
            }

        }
    }

    @Override
    public final void onColorSelected(String color) {
        // A color choice builds a new Photo that carries only the color and is marked not pro,
        // with no network or file access.
        Photo photo = new Photo();
        photo.setColorBg(color);
        photo.setPro(false);
        BackGroundFragment fragment = this.fragment;
        int INITIAL_POSITION = BackGroundFragment.INITIAL_POSITION;
        fragment.returnPhoto(photo, "COLOR");
    }
}
