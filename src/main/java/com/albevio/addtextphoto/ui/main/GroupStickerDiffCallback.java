package com.albevio.addtextphoto.ui.main;

import androidx.recyclerview.widget.o_2;

import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

import java.util.List;

public final class GroupStickerDiffCallback extends o_2.b_2 {
   public final List<GroupSticker> newList;
   public final List<GroupSticker> oldList;

   public GroupStickerDiffCallback(List<GroupSticker> oldList, List<GroupSticker> newList) {
      this.oldList = oldList;
      this.newList = newList;
   }

   /**
    * e sizes newList and d sizes oldList; a null list counts as zero items.
    */
   @Override
   public final int e() {
      int size;
      if (this.newList == null) {
         size = 0;
      } else {
         size = this.newList.size();
      }

      return size;
   }

   @Override
   public final int d() {
      int size;
      if (this.oldList == null) {
         size = 0;
      } else {
         size = this.oldList.size();
      }

      return size;
   }

   /**
    * The first argument indexes newList and the second oldList; neither list is null-checked here.
    */
   @Override
   public final boolean b(int newItemPosition, int oldItemPosition) {
      boolean sameItem;
      if (this.oldList.get(oldItemPosition).getEventId() == this.newList.get(newItemPosition).getEventId()) {
         sameItem = true;
      } else {
         sameItem = false;
      }

      return sameItem;
   }

   /**
    * Contents count as equal when the downloaded flag matches; no other field is compared.
    */
   @Override
   public final boolean a(int newItemPosition, int oldItemPosition) {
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
