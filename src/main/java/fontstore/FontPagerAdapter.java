package fontstore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.albevio.addtextphoto.data.db.entity.GroupFontItem;
import com.albevio.photoeditor.fragment.font.DetailGroupFontFragment;

import java.util.List;

/** One DetailGroupFontFragment per font group of the store. */
public final class FontPagerAdapter extends FragmentStateAdapter {
    public final List<GroupFontItem> groups;

    public FontPagerAdapter(FragmentActivity activity, List<GroupFontItem> groups) {
        super(activity);
        this.groups = groups;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        DetailGroupFontFragment fragment = new DetailGroupFontFragment();
        fragment.setGroupFontItem(groups.get(position));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
