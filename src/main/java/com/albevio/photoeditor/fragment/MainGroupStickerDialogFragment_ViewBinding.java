/*
 * Binds the sticker group dialog's views by resource id onto the target fragment's fields and
 * routes clicks on the get-pro and watch-ads cards to its onClick, using ButterKnife's helpers.
 * The constructor performs every lookup at once, so a missing view makes construction fail. unbind
 * must then be called exactly once to null the bound fields and detach both click listeners.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;

public class MainGroupStickerDialogFragment_ViewBinding implements Unbinder {
  public MainGroupStickerDialogFragment target;

  /**
   * Kept so unbind can detach the get-pro click listener after the target's fields are nulled.
   */
  public View viewGetPro;

  public View viewWatchAds;

  public MainGroupStickerDialogFragment_ViewBinding(final MainGroupStickerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is of another
    // type; the quoted names only label those error messages.
    target.tabLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // This id comes from a different package's R class than the others, so the layout must contain
    // a view with that id.
    target.progressBar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.fenrofen.photosdk.R.id.progress_bar, "field 'progressBar'"), com.fenrofen.photosdk.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNotice = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_get_pro, "field 'cvGetPro' and method 'onClick'");
    target.cvGetPro = butterknife.internal.Utils.castView(view, R.id.cv_get_pro, "field 'cvGetPro'", CardView.class);
    viewGetPro = view;
    // DebouncingOnClickListener swallows rapid repeated clicks, so fast taps on the card reach
    // onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_watch_ads, "field 'cvWatchAds' and method 'onClick'");
    target.cvWatchAds = butterknife.internal.Utils.castView(view, R.id.cv_watch_ads, "field 'cvWatchAds'", CardView.class);
    viewWatchAds = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llPurchase is stored as a plain View, so no cast is needed.
    target.llPurchase = butterknife.internal.Utils.findRequiredView(source, R.id.ll_purchase, "field 'llPurchase'");
    target.tvWatchAds = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_watch_ads, "field 'tvWatchAds'"), R.id.tv_watch_ads, "field 'tvWatchAds'", TextView.class);
    // drawable resource id
    target.drawableWatchAds = androidx.core.content.ContextCompat.getDrawable(source.getContext(), 2131231537);
  }

  @Override
  public void unbind() {
    MainGroupStickerDialogFragment target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // drawableWatchAds is not reset here and stays on the target.
    target.tabLayout = null;
    target.mViewpager = null;
    target.progressBar = null;
    target.tvNotice = null;
    target.cvGetPro = null;
    target.cvWatchAds = null;
    target.llPurchase = null;
    target.tvWatchAds = null;

    // The saved view references are used rather than the target fields, since those fields were
    // just nulled.
    viewGetPro.setOnClickListener(null);
    viewGetPro = null;
    viewWatchAds.setOnClickListener(null);
    viewWatchAds = null;
  }
}
