/*
 * Gives screens all sticker groups from the app database as LiveData to observe.
 */
package com.albevio.addtextphoto.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.source.DatabaseHolder;

import com.albevio.addtextphoto.data.db.entity.GroupSticker;

import java.util.List;

public final class GroupStickerViewModel extends AndroidViewModel {
   /**
    * The query is requested once, when the view model is built, through the singleton database
    * holder; every observer of this view model shares the same LiveData.
    */
   public final LiveData<List<GroupSticker>> groupStickers = DatabaseHolder.getInstance().database.getGroupStickerDao().getAllStickersLiveData();

   public GroupStickerViewModel(@NonNull Application application) {
      super(application);
   }
}
