package com.albevio.addtextphoto.ui.edit;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;

import app.data.source.DatabaseHolder;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;
import com.albevio.addtextphoto.data.db.entity.Quotes;

import java.util.List;

public final class EditorViewModel extends AndroidViewModel {
  public final LiveData<List<GroupQuotes>> groups;

  public final b0_2<Quotes> quote;

  public final b0_2<Boolean> showOptions;

  public final b0_2<Bitmap> bitmap;

  public final b0_2<Boolean> showLoading;

  /**
   * The quote and font loadAll results are not kept.
   */
  public EditorViewModel(@NonNull Application application) {
    super(application);
    DatabaseHolder.getInstance().database.getQuotesDao().observeAll();
    DatabaseHolder.getInstance().database.getFontGroupDao().observeAll();
    groups = DatabaseHolder.getInstance().database.getQuotesDao().observeAll();
    new b0_2<>();
    new b0_2<>();
    quote = new b0_2<>();
    new b0_2<>();
    // showOptions is given TRUE and showLoading FALSE at construction; quote and bitmap receive
    // nothing here.
    showOptions = new b0_2<>();
    showOptions.j(Boolean.TRUE);
    bitmap = new b0_2<>();
    showLoading = new b0_2<>();
    showLoading.j(Boolean.FALSE);
  }
}
