/*
 * Receives a resolved Unsplash download location from an RxJava stream. It downloads the image
 * with a dialog into an "unsplash" folder under the app's own directory, naming the file after the
 * photo id. On success, UnsplashSaveCallback hands the saved file back to the fragment.
 */
package backgrounds;

import com.albevio.addtextphoto.data.network.model.UnsplashDownloadLocation;
import com.albevio.addtextphoto.data.network.model.UnsplashPhoto;
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.addtextphoto.utils.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class UnsplashLocationConsumer implements Consumer
{
  public final BackGroundFragment fragment;
  public final UnsplashPhoto      photo;
  public final String             tag;

  public UnsplashLocationConsumer(BackGroundFragment fragment, UnsplashPhoto photo, String tag)
  {
    this.fragment = fragment;
    this.photo = photo;
    this.tag = tag;
  }

  @Override
  public final void accept(Object o) {
    BackGroundFragment fragment = this.fragment;
    String tag = this.tag;
    UnsplashDownloadLocation location = (UnsplashDownloadLocation)o;
    int INITIAL_POSITION = BackGroundFragment.INITIAL_POSITION;
    // A null location, or one without a URL, is dropped with no message to the user.
    boolean xIsNull = location == null;
    if (!xIsNull && location.getUrl() != null) {
      // requireActivity throws if the fragment is detached, while getActivity below would return
      // null instead.
      File file = new File(FileUtils.getMyCreateDirectory(fragment.requireActivity())
          .concat("/").concat("unsplash"));
      if (!file.exists()) {
        file.mkdirs();
      }

      // Naming by photo id (id abc gives abc.jpg) means picking the same photo again targets the
      // same file.
      String fileName = photo.getId().concat(".jpg");
      // The tag given to this consumer is passed on to the download dialog unchanged.
      DialogHelper.downloadFileWithDialog(fragment.getActivity(), file, location.getUrl(), fileName, tag, new UnsplashSaveCallback(fragment, file, fileName));
    }
  }
}
