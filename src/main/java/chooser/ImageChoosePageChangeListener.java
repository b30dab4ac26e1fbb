package chooser;

import androidx.viewpager.widget.ViewPager;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.AlbumPhoto;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;

/**
 * Keeps the toolbar title in step with the page: the albums page shows "choose image", or the
 * opened album's name while an album is open; the backgrounds page shows "background".
 */
public final class ImageChoosePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainImageChooseActivity activity;

    public ImageChoosePageChangeListener(MainImageChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        String title;
        AlbumPhoto album = activity.viewModel.selectedAlbum.getValue();
        if (position == 1) {
            title = activity.getString(R.string.lbl_background);
        } else if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0 && album != null) {
            title = album.getName();
        } else {
            title = activity.getString(R.string.lbl_choose_image);
        }
        activity.viewModel.title.setValue(title);
    }
}
