/*
 * Forwards a debounced click on the watch-ads card to the activity's onClick. There the
 * cv_watch_ads id runs the permission, download or rewarded-ad path, and rapid repeat taps are
 * dropped.
 */
package com.albevio.addtextphoto.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WatchAdsClickListener extends DebouncingOnClickListener {
  public final DetailPackageToBuyActivity activity;
  public WatchAdsClickListener(DetailPackageToBuyActivity paramDetailPackageToBuyActivity) {
    this.activity = paramDetailPackageToBuyActivity;
  }

  @Override
  public final void doClick(View paramView) {
    this.activity.onClick(paramView);
  }
}
