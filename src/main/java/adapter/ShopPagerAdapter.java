package adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.ui.store.ShopFragment;

/**
 * The shop's two pages (ShopActivity): sticker groups, then font groups, each a ShopFragment with
 * its menu style in the arguments.
 */
public final class ShopPagerAdapter extends FragmentPagerAdapter {
    private static final MenuStyle[] STYLES = {MenuStyle.STICKER, MenuStyle.FONT};

    public ShopPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.albevio.addtextphotoEXTRA_MENU_STYLE", STYLES[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return STYLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return BaseApplication.instance.getString(position == 0 ? R.string.lbl_sticker : R.string.lbl_font);
    }
}
