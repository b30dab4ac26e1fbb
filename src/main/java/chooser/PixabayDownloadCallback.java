package chooser;

import com.albevio.addtextphoto.ui.imagechoose.MoreBackgroundActivity;
import com.albevio.addtextphoto.utils.DialogHelper;

import java.io.File;

/** After a Pixabay image is downloaded into directory/fileName, MoreBackgroundActivity uses it. */
public final class PixabayDownloadCallback implements DialogHelper.DownloadSuccessCallback {
    public final MoreBackgroundActivity activity;
    public final File directory;
    public final String fileName;

    public PixabayDownloadCallback(MoreBackgroundActivity activity, File directory, String fileName) {
        this.activity = activity;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess() {
        activity.onPhotoFileSelected(new File(directory, fileName), "FROM_PIXABAY");
    }
}
