package viewmodel;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.data.db.entity.AlbumPhoto;
import com.albevio.addtextphoto.ui.imagechoose.fragment.DetailFolderImageFragment;

/**
 * Observer of the image chooser's view model; kind 1 shows the opened album's photos in a
 * DetailFolderImageFragment.
 */
public final class FolderObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public FolderObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // kind 1 is the only kind the screens create
        if (value != null) {
            DetailFolderImageFragment.submitPhotos((DetailFolderImageFragment) target, (AlbumPhoto) value);
        }
    }
}
