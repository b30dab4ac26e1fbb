package download;

import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment;
import com.albevio.addtextphoto.utils.DialogHelper;

import java.io.File;

/** After a Pixabay image is downloaded into directory/fileName, BackGroundFragment uses it. */
public final class DownloadCallback implements DialogHelper.DownloadSuccessCallback {
    public final BackGroundFragment fragment;
    public final File directory;
    public final String fileName;

    public DownloadCallback(BackGroundFragment fragment, File directory, String fileName) {
        this.fragment = fragment;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess() {
        fragment.selectPhotoFromPath(new File(directory, fileName).getAbsolutePath(), false, false, "FROM_PIXABAY");
    }
}
