/*
 * Keeps the fragment's currentSticker in line with the visible pager page. On each page selection
 * it takes the group from that page's view, stores it, and refreshes the purchase or download UI
 * for it. Scroll callbacks are ignored.
 */
package app.ui.callback;

import androidx.viewpager.widget.ViewPager;

import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.photoeditor.fragment.MainGroupStickerDialogFragment;
import com.albevio.photoeditor.widget.StickerGroupView;

import java.util.List;

public final class StickerGroupPageListener implements ViewPager.OnPageChangeListener {

    public final MainGroupStickerDialogFragment fragment;
    public final List<StickerGroupView> groupViews;

    public StickerGroupPageListener(MainGroupStickerDialogFragment fragment, List<StickerGroupView> groupViews) {
        this.fragment = fragment;
        this.groupViews = groupViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // groupViews must hold one view per page, in page order, because the position indexes it
        // directly; a position past its end throws IndexOutOfBoundsException.
        StickerGroupView groupView = groupViews.get(position);
        final GroupSticker groupSticker = groupView.getGroupSticker();
        fragment.currentSticker = groupSticker;
        MainGroupStickerDialogFragment.updatePurchaseUi(fragment, fragment.currentSticker);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

}
