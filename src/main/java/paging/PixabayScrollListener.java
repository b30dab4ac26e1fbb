package paging;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity;
import com.albevio.addtextphoto.utils.EndlessStaggeredScrollListener;

/**
 * Endless scrolling of the Pixabay/Unsplash picker: near the end of the grid the next page of the
 * current query is requested from {@link #activity}.
 */
public final class PixabayScrollListener extends EndlessStaggeredScrollListener {
    public final PixabayPickerActivity activity;

    public PixabayScrollListener(PixabayPickerActivity activity, StaggeredGridLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }
}
