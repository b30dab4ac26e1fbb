package imagepager;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment;
import com.albevio.addtextphoto.ui.imagechoose.fragment.FolderImageFragment;

/**
 * The two pages of the choose-image screen: the device's albums (with the camera button) and the
 * backgrounds.
 */
public final class ImageChoosePagerAdapter extends FragmentPagerAdapter {
    public final Activity activity;

    public ImageChoosePagerAdapter(Activity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FolderImageFragment() : new BackGroundFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 0 ? R.string.lbl_album : R.string.lbl_background);
    }
}
