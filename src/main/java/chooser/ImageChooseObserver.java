package chooser;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;

/**
 * Observer of the choose-image view model; kind 0 puts the title into the activity's toolbar.
 */
public final class ImageChooseObserver implements Observer<String> {
    public final MainImageChooseActivity activity;
    public final int kind;

    public ImageChooseObserver(MainImageChooseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
