package download;

import com.albevio.addtextphoto.data.network.model.UnsplashDownloadLocation;
import com.albevio.addtextphoto.data.network.model.UnsplashPhoto;
import com.albevio.addtextphoto.ui.imagechoose.MoreBackgroundActivity;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.addtextphoto.utils.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Gets the file URL of an Unsplash photo's download_location answer, downloads it into
 * "My Create/unsplash/ID.jpg" and hands the file to MoreBackgroundActivity.
 */
public final class UnsplashDownloadHandler implements Consumer<Object> {
    public final MoreBackgroundActivity activity;
    public final UnsplashPhoto photo;
    public final String tag;

    public UnsplashDownloadHandler(MoreBackgroundActivity activity, UnsplashPhoto photo, String tag) {
        this.activity = activity;
        this.photo = photo;
        this.tag = tag;
    }

    @Override
    public void accept(Object value) {
        UnsplashDownloadLocation location = (UnsplashDownloadLocation) value;
        if (location == null || location.getUrl() == null) {
            return;
        }
        File folder = new File(FileUtils.getMyCreateDirectory(activity).concat("/").concat("unsplash"));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String fileName = photo.getId().concat(".jpg");
        DialogHelper.downloadFileWithDialog(activity, folder, location.getUrl(), fileName, tag,
                () -> activity.onPhotoFileSelected(new File(folder, fileName), "FROM_UNSPLASH"));
    }
}
