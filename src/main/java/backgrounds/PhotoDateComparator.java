/*
 * Orders Photo objects by date added, newest first, for raw Object comparisons.
 */
package backgrounds;

import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.imagechoose.fragment.DetailFolderImageFragment;

import java.util.Comparator;

 public final class PhotoDateComparator implements Comparator
 {

  // newest photos first
  @Override
  public final int compare(Object o1, Object o2)
  {
      Photo first = (Photo) o1;
      Photo second = (Photo) o2;
      int INITIAL_POSITION = DetailFolderImageFragment.INITIAL_POSITION;
      // Arguments are swapped: a photo added at 2000 ms sorts before one at 1000 ms, because
      // Long.compare(1000, 2000) is negative.
      return Long.compare(second.getDateAdded().getTime(), first.getDateAdded().getTime());

  }
}
