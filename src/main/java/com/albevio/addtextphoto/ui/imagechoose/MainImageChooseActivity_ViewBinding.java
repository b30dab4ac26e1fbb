/*
 * Binds MainImageChooseActivity's four view fields from its root view by id, and unbind sets them
 * back to null so the activity keeps no views after unbinding.
 */
package com.albevio.addtextphoto.ui.imagechoose;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MainImageChooseActivity_ViewBinding implements Unbinder {
    public MainImageChooseActivity target;

    public MainImageChooseActivity_ViewBinding(MainImageChooseActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view there is not of the
        // field's type, so layout changes must keep these ids and classes.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlBottom = Utils.castView(Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'", BannerContainerWithPlaceholder.class);
    }

    @Override
    public final void unbind() {
        MainImageChooseActivity target = this.target;
        // Only the first unbind works; target is cleared on that call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.toolbar = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.rlBottom = null;
        }
    }
}
