/*
 * Butter Knife binding for the dialog MainDetailFontTextFragment: construction fills tabLayout and
 * viewPager and sends btn_more_font clicks to onClickMore; unbind nulls the fields and detaches
 * the click listener.
 */
package com.albevio.photoeditor.fragment.font;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainDetailFontTextFragment_ViewBinding implements Unbinder {
  public MainDetailFontTextFragment target;

  public View moreFontButton;

  public MainDetailFontTextFragment_ViewBinding(final MainDetailFontTextFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_more_font, "method 'onClickMore'");
    // Holding the button here is what lets unbind reach it after the fragment's fields are
    // cleared.
    moreFontButton = view;
    // The debouncing listener ignores a second click arriving too soon after the first, so one tap
    // opens one MoreFontActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickMore();
      }
    });
  }

  @Override
  public final void unbind() {
    MainDetailFontTextFragment target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener breaks the link from the button back to the dialog fragment.
    moreFontButton.setOnClickListener(null);
    moreFontButton = null;
  }
}
