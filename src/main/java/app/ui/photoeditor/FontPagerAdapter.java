/*
 * Supplies the two font tabs of a ViewPager. The constructor builds both FontManagerFragment pages
 * up front: type 0 gets the default-font label and type 1 gets the import-font-store label, each
 * passed as fragment arguments. The adapter then hands the same instances out by index. Page
 * titles are looked up from string resources on each call.
 */
package app.ui.photoeditor;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.fragment.font.FontManagerFragment;

import java.util.ArrayList;

public final class FontPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    /**
     * Holds the pages for the adapter's lifetime, index 0 for the default fonts and index 1 for
     * the store.
     */
    public final ArrayList fragments = new ArrayList();

    public FontPagerAdapter(@NonNull FragmentManager manager, FragmentActivity activity) {
        super(manager);
        this.context = activity;
        String string = activity.getString(R.string.lbl_font_default);
        Fragment newInstance = new FontManagerFragment();
        Bundle bundle = new Bundle();
        // Each page receives a type int and a label string under the EXTRA_TYPE_FONT and
        // EXTRA_FROM_MAIN keys.
        bundle.putInt("com.albevio.addtextphotoEXTRA_TYPE_FONT", 0);
        bundle.putString("com.albevio.addtextphotoEXTRA_FROM_MAIN", string);
        newInstance.setArguments(bundle);
        this.fragments.add(newInstance);
        String string2 = activity.getString(R.string.lbl_import_font_store);
        Fragment newInstance2 = new FontManagerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("com.albevio.addtextphotoEXTRA_TYPE_FONT", 1);
        bundle2.putString("com.albevio.addtextphotoEXTRA_FROM_MAIN", string2);
        newInstance2.setArguments(bundle2);
        this.fragments.add(newInstance2);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    @NonNull
    public final Fragment getItem(int i) {
        // Only indices 0 and 1 exist; any other index throws IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        // This fixed count must match the number of fragments added in the constructor.
        return 2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        // Any index other than 0 gets the store title. Tab 1's title comes from lbl_font_store,
        // while its fragment argument carries lbl_import_font_store.
        return i == 0 ? this.context.getString(R.string.lbl_font_default) : this.context.getString(R.string.lbl_font_store);
    }

    /** The page fragment at index i, as the font tab observers reach it. */
    public final Fragment getFragment(int i) {
        return (Fragment) fragments.get(i);
    }
}
