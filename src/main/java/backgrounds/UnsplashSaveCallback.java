/*
 * Once an Unsplash download finishes, builds a Photo whose content URI points at the saved file
 * and returns it to the fragment tagged FROM_UNSPLASH.
 */
package backgrounds;

import android.net.Uri;

import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment;
import com.albevio.addtextphoto.utils.DialogHelper;

import java.io.File;

public final class UnsplashSaveCallback implements DialogHelper.DownloadSuccessCallback
{
  public UnsplashSaveCallback(BackGroundFragment fragment, File file, String fileName)
  {
    this.fragment = fragment;
    this.file = file;
    this.fileName = fileName;
  }

  public final BackGroundFragment    fragment;
  public final File                  file;
  public final String                fileName;

  @Override
  public final void onSuccess() {
    BackGroundFragment fragment = this.fragment;
    File file = this.file;
    String fileName = this.fileName;
    int INITIAL_POSITION = BackGroundFragment.INITIAL_POSITION;
    // The path is rebuilt from the same folder and name given to the download; for example, folder
    // .../unsplash and abc.jpg give .../unsplash/abc.jpg.
    File saveFile = new File(file.getAbsolutePath().concat("/").concat(fileName));
    Photo photo = new Photo();
    // Only the content URI is set, so this Photo carries no background color.
    photo.setContentUri(Uri.fromFile(saveFile));
    fragment.returnPhoto(photo, "FROM_UNSPLASH");
  }
}
