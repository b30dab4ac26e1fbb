/*
 * Forwards a click on a sticker row to the main activity, passing the row position and the sticker
 * captured when the listener was made.
 */
package com.albevio.addtextphoto.ui.main;

import android.view.View;

import com.albevio.addtextphoto.data.db.entity.GroupSticker;

public final class StickerClickListener implements View.OnClickListener {
   public final StickerMainAdapter.StickerInMainViewHolder holder;
   public final int position;
   public final GroupSticker sticker;

   public StickerClickListener(StickerMainAdapter.StickerInMainViewHolder holder, int position, GroupSticker sticker) {
      this.holder = holder;
      this.position = position;
      this.sticker = sticker;
   }

   @Override
   public final void onClick(View view) {
      StickerMainAdapter.StickerSelectionListener listener = this.holder.adapter.listener;
      // The adapter's listener is read at click time, so a null listener makes the click do
      // nothing. The cast means any listener type other than MainAdapterListener throws
      // ClassCastException.
      if (listener != null) {
         ((MainAdapterListener) listener).activity.onStickerClicked(this.position, this.sticker);
      }

   }
}
