/*
 * Butter Knife binding for MoreFontActivity: the constructor fills tabLayout, viewPager and
 * toolbar from the given root view, and unbind sets all three back to null.
 */
package com.albevio.photoeditor.fragment.font;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MoreFontActivity_ViewBinding implements Unbinder {
  public MoreFontActivity target;

  public MoreFontActivity_ViewBinding(MoreFontActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tl_group_font, "field 'tabLayout'"), R.id.tl_group_font, "field 'tabLayout'", TabLayout.class);
    // vp_font must be a ViewPager2; castView throws if the layout holds a different class.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.vp_font, "field 'viewPager'"), R.id.vp_font, "field 'viewPager'", ViewPager2.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    MoreFontActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws rather than clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
