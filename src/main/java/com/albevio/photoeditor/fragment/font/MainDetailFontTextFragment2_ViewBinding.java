/*
 * Butter Knife binding for MainDetailFontTextFragment2: the constructor assigns tabLayout and
 * viewPager from the inflated view and routes clicks on btn_more_font to onClickMore. unbind
 * reverses each step and may run only once.
 */
package com.albevio.photoeditor.fragment.font;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainDetailFontTextFragment2_ViewBinding implements Unbinder {
  public MainDetailFontTextFragment2 target;

  public View moreFontButton;

  public MainDetailFontTextFragment2_ViewBinding(final MainDetailFontTextFragment2 target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_more_font, "method 'onClickMore'");
    // The button is kept so unbind can remove its listener later.
    moreFontButton = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // does not start MoreFontActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickMore();
      }
    });
  }

  @Override
  public final void unbind() {
    MainDetailFontTextFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // fragment reachable.
    moreFontButton.setOnClickListener(null);
    moreFontButton = null;
  }
}
