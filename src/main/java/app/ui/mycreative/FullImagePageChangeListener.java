/*
 * Keeps the full-image screen in step with its pager. Each selected page index is logged and
 * stored as the position, and the photo at that index becomes currentPhoto, which the delete click
 * handler acts on.
 */
package app.ui.mycreative;

import androidx.viewpager2.widget.ViewPager2;

import com.albevio.addtextphoto.ui.mycreative.ViewFullImageActivity;
import com.albevio.addtextphoto.utils.DebugLog;

public final class FullImagePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ViewFullImageActivity activity;

    public FullImagePageChangeListener(ViewFullImageActivity viewFullImageActivity) {
        this.activity = viewFullImageActivity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        DebugLog.log("ViewFullImageActivity", "onPageSelected", i);
        ViewFullImageActivity viewFullImageActivity = this.activity;
        viewFullImageActivity.startPosition = i;
        // The index must fall within photos; the pager's items and this list have to match in
        // count and order, or get throws or picks the wrong photo.
        viewFullImageActivity.currentPhoto = viewFullImageActivity.photos.get(i);
    }
}
