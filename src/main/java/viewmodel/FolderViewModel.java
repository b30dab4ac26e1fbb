package viewmodel;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.data.db.entity.AlbumPhoto;
import com.albevio.addtextphoto.data.db.entity.Photo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * State of the choose-image screen, shared by its activity and fragments: the toolbar title, the
 * device's photo albums (from MediaStore, one per bucket, newest photos first), the album the user
 * opened, and whether a chosen photo goes back to the caller (updating the editor's background)
 * instead of opening the editor. Setting {@link #refresh} to true reloads the albums.
 */
public class FolderViewModel extends AndroidViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    public MutableLiveData<List<AlbumPhoto>> folders = new MutableLiveData<>();
    public final MutableLiveData<AlbumPhoto> selectedAlbum = new MutableLiveData<>();
    public boolean updateImageBackground = false;
    public boolean returnResult = false;

    private final CompositeDisposable loads = new CompositeDisposable();
    private final Observer<Boolean> refreshObserver = value -> {
        if (Boolean.TRUE.equals(value)) {
            loadFolders();
        }
    };

    public FolderViewModel(@NonNull Application application) {
        super(application);
        refresh.observeForever(refreshObserver);
    }

    /** Reads the albums off the main thread and posts them to {@link #folders}. */
    public void loadFolders() {
        loads.add(Observable.fromCallable(this::queryAlbums)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(albums -> folders.setValue(albums),
                        error -> folders.setValue(new ArrayList<>())));
    }

    /** Images grouped by bucket, albums in the order of their newest photo. */
    public List<AlbumPhoto> queryAlbums() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        Map<String, List<Photo>> buckets = new LinkedHashMap<>();
        Cursor cursor;
        try {
            cursor = getApplication().getContentResolver().query(images, projection, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (SecurityException noPermission) {
            cursor = null;
        }
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String bucket = cursor.getString(bucketColumn);
                    Date date = new Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateColumn)));
                    Photo photo = new Photo(id, cursor.getString(nameColumn), date,
                            ContentUris.withAppendedId(images, id));
                    String key = bucket == null ? "" : bucket;
                    List<Photo> photos = buckets.get(key);
                    if (photos == null) {
                        photos = new ArrayList<>();
                        buckets.put(key, photos);
                    }
                    photos.add(photo);
                }
            } finally {
                cursor.close();
            }
        }
        List<AlbumPhoto> albums = new ArrayList<>();
        for (Map.Entry<String, List<Photo>> bucket : buckets.entrySet()) {
            List<Photo> photos = bucket.getValue();
            albums.add(new AlbumPhoto(bucket.getKey(), photos.get(0).getContentUri(), photos));
        }
        return albums;
    }

    @Override
    protected void onCleared() {
        refresh.removeObserver(refreshObserver);
        loads.dispose();
        super.onCleared();
    }
}
