/*
 * Holds the editor's shared LiveData state: quote groups observed from the database, the current
 * quote, the picked sticker bitmap, and flags for the options bar and the loading indicator. The
 * constructor reaches the database through the DatabaseHolder singleton, so the database must be
 * ready before this ViewModel is created.
 */
package com.albevio.addtextphoto.ui.edit;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.source.DatabaseHolder;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;
import com.albevio.addtextphoto.data.db.entity.Quotes;

import java.util.List;

public final class EditorViewModel extends AndroidViewModel {
  public final LiveData<List<GroupQuotes>> groups;

  public final MutableLiveData<Quotes> quote;

  public final MutableLiveData<Boolean> showOptions;

  public final MutableLiveData<Bitmap> stickerBitmap;

  public final MutableLiveData<Boolean> showLoading;
  /** Set when a picked sticker's picture could not be loaded. */
  public final MutableLiveData<Boolean> loadFailed;

  public EditorViewModel(@NonNull Application application) {
    super(application);
    DatabaseHolder.getInstance().database.getQuotesDao().observeAll();
    DatabaseHolder.getInstance().database.getFontGroupDao().observeAll();
    groups = DatabaseHolder.getInstance().database.getQuotesDao().observeAll();
    new MutableLiveData<>();
    loadFailed = new MutableLiveData<>();
    quote = new MutableLiveData<>();
    new MutableLiveData<>();
    showOptions = new MutableLiveData<>();
    // The options bar starts shown and loading starts hidden, so observers receive these values
    // when they first attach.
    showOptions.setValue(Boolean.TRUE);
    stickerBitmap = new MutableLiveData<>();
    showLoading = new MutableLiveData<>();
    showLoading.setValue(Boolean.FALSE);
  }
}
