package chooser;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.ui.imagechoose.MoreBackgroundActivity;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.core.adslib.sdk.NetworkUtil;

import listener.BackgroundSelectionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A tap on one image of MoreBackgroundActivity's theme: a bundled image is copied out of the
 * assets, a remote one is downloaded (unless it already was), then the file goes to
 * {@link MoreBackgroundActivity#onPhotoPathSelected}.
 */
public final class MoreBackgroundClickListener implements BackgroundSelectionListener {
    public static final String ASSET_PREFIX = "file:///android_asset/";
    public final MoreBackgroundActivity activity;

    public MoreBackgroundClickListener(MoreBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackgroundSelected(BackGroundImageResponse.BackGroundItem item, int position) {
        File file = new File(item.getFileImageDownloaded(position));
        if (item.isFromAsset()) {
            String asset = item.getPathDownloadBg(position).substring(ASSET_PREFIX.length());
            try (InputStream in = activity.getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                activity.showMessage(R.string.some_error);
                return;
            }
            activity.onPhotoPathSelected(file.getAbsolutePath(), item.isPro(position));
        } else if (file.exists()) {
            activity.onPhotoPathSelected(file.getAbsolutePath(), item.isPro(position));
        } else if (!NetworkUtil.isNetworkConnect(activity)) {
            activity.showMessage(R.string.please_check_your_internet_connection_and_try_again);
        } else {
            File folder = new File(item.getFolderDownloaded());
            if (!folder.exists()) {
                folder.mkdirs();
            }
            DialogHelper.downloadFileWithDialog(activity, folder, item.getPathDownloadBg(position), item.getNameFile(position),
                    activity.tag, () -> activity.onPhotoPathSelected(file.getAbsolutePath(), item.isPro(position)));
        }
    }

    @Override
    public void onColorSelected(String color) {
        // the theme screen has no colour swatches
    }
}
