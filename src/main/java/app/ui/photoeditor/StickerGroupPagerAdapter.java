/*
 * Pages through a caller's list of StickerGroupView instances, with each view serving as its own
 * page key. instantiateItem adds the list's view to the container and returns it, destroyItem
 * removes it again, and isViewFromObject compares by identity. The list is held by reference, so
 * changes made to it show up after notifyDataSetChanged, when getItemPosition locates each page.
 */
package app.ui.photoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.albevio.photoeditor.widget.StickerGroupView;

import java.util.List;

public final class StickerGroupPagerAdapter extends PagerAdapter {
    public final List<StickerGroupView> groups;
    public final Context context;

    public StickerGroupPagerAdapter(List list, FragmentActivity activity) {
        this.groups = list;
        this.context = activity;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.groups.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getItemPosition(Object obj) {
        for (int i = 0; i < getCount(); i++) {
            // Matches by identity, not equals, since the view itself is the page key.
            if (obj == this.groups.get(i)) {
                return i;
            }
        }
        // A view no longer in the list gets POSITION_NONE, which tells ViewPager to destroy that
        // page.
        return POSITION_NONE;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        return this.groups.get(i).getNameGroup();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        StickerGroupView stickerGroupView = this.groups.get(i);
        viewGroup.addView(stickerGroupView);
        return stickerGroupView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removes the view now at index i of the list rather than obj. The two are the same only
        // while the list has not changed since the page was created.
        viewGroup.removeView(this.groups.get(i));
    }
}
