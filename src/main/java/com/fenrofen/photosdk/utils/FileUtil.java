package com.fenrofen.photosdk.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saving the photo screens' results into the "My Create" album (DCIM/My Create). */
public final class FileUtil {
    public static final String ALBUM = "My Create";

    private FileUtil() {
    }

    private static String newName() {
        return "photo_" + System.currentTimeMillis() + ".jpg";
    }

    /** Saves the bitmap as a JPEG in the album; returns its media Uri and id. */
    public static Pair<Uri, Long> saveImageToStorage(Context context, Bitmap bitmap) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, newName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        File file = null;
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + ALBUM);
        } else {
            file = saveBitmapAsFile(bitmap);
            if (file == null) throw new IOException("cannot write the album");
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) throw new IOException("no media entry");
        if (file == null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    throw new IOException("cannot write " + uri);
                }
            } catch (IOException e) {
                context.getContentResolver().delete(uri, null, null);
                throw e;
            }
        }
        return new Pair<>(uri, ContentUris.parseId(uri));
    }

    /** Writes the bitmap as a JPEG file in the album folder; null when it cannot be written. */
    public static File saveBitmapAsFile(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ALBUM);
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, newName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The view drawn into a bitmap whose longer side is maxSize. */
    public static Bitmap createBitmap(View view, int maxSize) {
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        float scale = (float) maxSize / Math.max(w, h);
        Bitmap bitmap = Bitmap.createBitmap(Math.round(w * scale), Math.round(h * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }
}
