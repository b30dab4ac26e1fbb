package com.fenrofen.photosdk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.callback.MyPhotoAlbumCallback;
import com.fenrofen.photosdk.moreutils.MyPhotoAlbumAdapter;
import com.fenrofen.photosdk.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The photos saved in the album folder, newest first: a tap opens one, a long press starts selecting, and the
 * selection can be deleted or shared.
 */
public class MyPhotoAlbumActivity extends BaseActivity implements MyPhotoAlbumAdapter.OnActionItemFile,
        MyPhotoAlbumCallback.ActionModeListener {
    private final List<File> files = new ArrayList<>();
    private MyPhotoAlbumAdapter adapter;
    private ActionMode actionMode;

    /** Emits the album's picture files, newest first. */
    public static void items(MyPhotoAlbumActivity activity, File folder, ObservableEmitter<Object> emitter) {
        File[] found = folder.listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)"));
        List<File> list = found == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(found));
        list.sort(MyPhotoAlbumActivity::compareFiles);
        emitter.onNext(list);
        emitter.onComplete();
    }

    /** Newer files first. */
    public static int compareFiles(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }

    public static void processResultFolder(MyPhotoAlbumActivity activity, List<File> list) {
        activity.files.clear();
        activity.files.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }

    public static void onLoadError(Throwable error) {
        Log.e("MyPhotoAlbumActivity", "cannot list the album", error);
    }

    /** The back arrow. */
    public static void handleClick(MyPhotoAlbumActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setBackgroundColor(Color.BLACK);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MyPhotoAlbumAdapter(files, this);
        adapter.setOnClickListener(this);
        list.setAdapter(adapter);
        setContentView(list);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FileUtil.ALBUM);
        getCompositeDisposable().add(Observable.create(emitter -> items(this, folder, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> processResultFolder(this, (List<File>) found), MyPhotoAlbumActivity::onLoadError));
    }

    @Override
    public void onClickItem(int position, File file) {
        MyPhotoPreviewActivity.startPreviewActivity(this, file.getAbsolutePath());
    }

    @Override
    public void onItemLongClick(int position, File file) {
        if (actionMode == null) actionMode = startSupportActionMode(new MyPhotoAlbumCallback(this));
    }

    @Override
    public void onSelectedItem(int position, File file) {
        if (actionMode != null) actionMode.setTitle(String.valueOf(adapter.getNumberItemSelected()));
    }

    @Override
    public void onClickMore(View view, File file) {
        onClickItem(files.indexOf(file), file);
    }

    @Override
    public void onActionDelete() {
        for (File file : adapter.getListFileSelected()) {
            if (file.delete()) files.remove(file);
        }
        if (actionMode != null) actionMode.finish();
    }

    @Override
    public void onActionShare() {
        List<File> selected = adapter.getListFileSelected();
        ArrayList<Uri> uris = new ArrayList<>();
        String[] paths = new String[selected.size()];
        for (int i = 0; i < paths.length; i++) paths[i] = selected.get(i).getAbsolutePath();
        int[] scanned = {0};
        MediaScannerConnection.scanFile(this, paths, null, (path, uri) -> runOnUiThread(() -> {
            if (uri != null) uris.add(uri);
            if (++scanned[0] == paths.length) {
                if (uris.isEmpty()) {
                    showMessage(R.string.some_error);
                    return;
                }
                Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, null));
            }
        }));
        if (actionMode != null) actionMode.finish();
    }

    @Override
    public void onDestroyActionMode() {
        actionMode = null;
        adapter.clearAllSelected();
    }

    @Override
    public void onPrepareActionMode() {
    }
}
