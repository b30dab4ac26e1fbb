/*
 * Forwards create-image taps to MyCreateActivity.onClickView; ButterKnife's debouncing base class
 * drops repeat taps that come too quickly.
 */
package com.albevio.addtextphoto.ui.mycreative;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickListener extends DebouncingOnClickListener {
   public final MyCreateActivity activity;

   public ViewClickListener(MyCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.onClickView(view);
   }
}
