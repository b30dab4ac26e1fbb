package com.albevio.addtextphoto.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener filters rapid repeat taps; doClick forwards to the
 * activity's restore handler.
 */
public final class ViewClickListener extends DebouncingOnClickListener {
   public final SubcriptionPolicyActivity activity;

   public ViewClickListener(SubcriptionPolicyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.onClickView(view);
   }
}
