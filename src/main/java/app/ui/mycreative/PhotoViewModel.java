package app.ui.mycreative;

import android.app.Application;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.database.ContentObserver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.utils.DebugLog;
import com.fenrofen.photosdk.activity.ResultHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pictures saved in the app's "My Create" folder (read from the MediaStore by ResultHandler) and their
 * deletion. A picture this app no longer owns needs the user's consent: on Android 10 through the
 * RecoverableSecurityException of deletePhoto, from Android 11 through MediaStore.createDeleteRequest; the
 * IntentSender goes out through intentSenderRequest, and the screen calls retryPendingDelete once the user agreed.
 */
public class PhotoViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> toolbarVisible = new MutableLiveData<>(true);
    public final MutableLiveData<List<Photo>> photos = new MutableLiveData<>();
    public final MutableLiveData<IntentSender> intentSenderRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();
    private List<Photo> pendingDelete;
    private ContentObserver mediaObserver;

    public PhotoViewModel(@NonNull Application application) {
        super(application);
    }

    /** Reads the folder now and again whenever the MediaStore's pictures change (a save, a delete elsewhere). */
    @SuppressWarnings("unchecked")
    public void loadPhotos() {
        if (mediaObserver == null) {
            mediaObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    loadPhotos();
                }
            };
            resolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
        }
        Observable<Object> source = Observable.create(new ResultHandler(this, 0));
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> photos.setValue((List<Photo>) list),
                        error -> DebugLog.log("PhotoViewModel", error.getMessage())));
    }

    /** Android 10's path: one picture; a picture of another owner asks for consent through its exception. */
    public void deletePhoto(Photo photo) {
        if (isFile(photo)) {
            onDeleted(deleteFile(photo));
            return;
        }
        try {
            resolver().delete(photo.getContentUri(), null, null);
            onDeleted(true);
        } catch (SecurityException e) {
            if (Build.VERSION.SDK_INT >= 29 && e instanceof RecoverableSecurityException) {
                pendingDelete = Collections.singletonList(photo);
                intentSenderRequest.setValue(((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender());
            } else {
                onDeleted(false);
            }
        }
    }

    public void deletePhotos(List<Photo> list) {
        List<Photo> refused = new ArrayList<>();
        boolean filesDeleted = true;
        for (Photo photo : list) {
            try {
                if (isFile(photo)) {
                    filesDeleted &= deleteFile(photo);
                } else {
                    resolver().delete(photo.getContentUri(), null, null);
                }
            } catch (SecurityException e) {
                refused.add(photo);
            }
        }
        if (!refused.isEmpty() && Build.VERSION.SDK_INT >= 30) {
            List<Uri> uris = new ArrayList<>();
            for (Photo photo : refused) {
                uris.add(photo.getContentUri());
            }
            pendingDelete = refused;
            intentSenderRequest.setValue(MediaStore.createDeleteRequest(resolver(), uris).getIntentSender());
            return;
        }
        onDeleted(refused.isEmpty() && filesDeleted);
    }

    /** A picture just saved comes from the editor as a file:// URI, which the ContentResolver does not take. */
    private static boolean isFile(Photo photo) {
        return ContentResolver.SCHEME_FILE.equals(photo.getContentUri().getScheme());
    }

    /** Deletes the file itself, and has the MediaStore scan its path again so its entry goes too. */
    private boolean deleteFile(Photo photo) {
        File file = new File(photo.getContentUri().getPath());
        boolean deleted = file.delete();
        MediaScannerConnection.scanFile(getApplication(), new String[]{file.getPath()}, null, null);
        return deleted;
    }

    /** After the user's consent (request code 4147): the pictures the system has not deleted yet are deleted now. */
    public void retryPendingDelete() {
        List<Photo> list = pendingDelete;
        pendingDelete = null;
        if (list == null) {
            return;
        }
        boolean deleted = true;
        for (Photo photo : list) {
            try {
                resolver().delete(photo.getContentUri(), null, null);
            } catch (SecurityException e) {
                deleted = false;
            }
        }
        onDeleted(deleted);
    }

    private void onDeleted(boolean deleted) {
        deleteResult.setValue(deleted);
        loadPhotos();
    }

    private ContentResolver resolver() {
        return getApplication().getContentResolver();
    }

    @Override
    protected void onCleared() {
        if (mediaObserver != null) {
            resolver().unregisterContentObserver(mediaObserver);
        }
        disposables.dispose();
    }
}
