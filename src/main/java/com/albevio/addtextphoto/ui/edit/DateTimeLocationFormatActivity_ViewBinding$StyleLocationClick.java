package com.albevio.addtextphoto.ui.edit;

import android.view.View;

import binder.DebouncedClickListener;

/**
 * Sends a click on btn_style_location to the activity's onClickView, passing the clicked view
 * along.
 */
public final class DateTimeLocationFormatActivity_ViewBinding$StyleLocationClick extends DebouncedClickListener {
   public final DateTimeLocationFormatActivity target;

   public DateTimeLocationFormatActivity_ViewBinding$StyleLocationClick(DateTimeLocationFormatActivity target) {
      this.target = target;
   }

   @Override
   public final void onDebouncedClick(View view) {
      this.target.onClickView(view);
   }
}
