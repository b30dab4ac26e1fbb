/*
 * Forwards every click on the view it is set on (btn_style_date_time in the binding) to the
 * activity's shared onClickView; the inherited debouncing listener ignores rapid repeat clicks.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DateTimeLocationFormatActivity_ViewBinding$StyleDateTimeClick extends DebouncingOnClickListener {
   public final DateTimeLocationFormatActivity target;

   public DateTimeLocationFormatActivity_ViewBinding$StyleDateTimeClick(DateTimeLocationFormatActivity target) {
      this.target = target;
   }

   @Override
   public final void doClick(View view) {
      this.target.onClickView(view);
   }
}
