/*
 * Forwards a debounced click on the pro card to the activity's onClick, which sends the cv_get_pro
 * id to openStorePremium.
 */
package com.albevio.addtextphoto.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProClickListener extends DebouncingOnClickListener {
  public final DetailPackageToBuyActivity activity;
  public ProClickListener(DetailPackageToBuyActivity paramDetailPackageToBuyActivity) {
    this.activity = paramDetailPackageToBuyActivity;
  }

  @Override
  public final void doClick(View paramView) {
    this.activity.onClick(paramView);
  }
}
