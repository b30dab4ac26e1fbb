/*
 * Tells RecyclerView's DiffUtil how two lists of sticker groups differ. Items match when their
 * event ids are equal, and matched items count as unchanged when their downloaded flags agree.
 * Only that flag is compared, so a change in any other field of a matched item produces no change
 * update.
 */
package com.albevio.addtextphoto.ui.main;

import androidx.recyclerview.widget.DiffUtil;

import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

import java.util.List;

public final class GroupStickerDiffCallback extends DiffUtil.Callback {
   public final List<GroupSticker> newList;
   public final List<GroupSticker> oldList;

   public GroupStickerDiffCallback(List<GroupSticker> oldList, List<GroupSticker> newList) {
      this.oldList = oldList;
      this.newList = newList;
   }

   /**
    * getNewListSize sizes newList and getOldListSize oldList; a null list counts as zero items.
    */
   @Override
   public final int getNewListSize() {
      int size;
      if (this.newList == null) {
         size = 0;
      } else {
         size = this.newList.size();
      }

      return size;
   }

   @Override
   public final int getOldListSize() {
      int size;
      if (this.oldList == null) {
         size = 0;
      } else {
         size = this.oldList.size();
      }

      return size;
   }

   /**
    * DiffUtil passes the old position first; neither list is null-checked here.
    */
   @Override
   public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      boolean sameItem;
      // DiffUtil calls areContentsTheSame only for pairs that this method matches, so two groups
      // with different event ids are never compared by content.
      if (this.oldList.get(oldItemPosition).getEventId() == this.newList.get(newItemPosition).getEventId()) {
         sameItem = true;
      } else {
         sameItem = false;
      }

      return sameItem;
   }

   @Override
   public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Example: an old group that is not downloaded and a new one with the same event id that is
      // downloaded gives false, so DiffUtil reports a change at that position and the row is
      // rebound.
      GroupItem oldEmp = this.oldList.get(oldItemPosition);
      GroupItem newEmp = this.newList.get(newItemPosition);
      boolean sameContents;
      if (oldEmp.isDownloaded() == newEmp.isDownloaded()) {
         sameContents = true;
      } else {
         sameContents = false;
      }

      return sameContents;
   }
}
