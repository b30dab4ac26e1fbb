/*
 * Static file helpers. They copy a stream into a timestamped file in the app's external temp
 * folder, total a folder's size, cut a path down to its file name, make sure the internal "My
 * Create" folder exists, and load a typeface from assets or a file. appContext must be set before
 * anything that uses the temp folder.
 */
package com.albevio.addtextphoto.utils;

import android.content.Context;
import android.graphics.Typeface;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {

    public static final int DEFAULT_INDEX = 0;

    /** The application, set by BaseApplication.onCreate. */
    public static Context appContext;

    public static File saveStreamToFile(InputStream inputStream) throws IOException {
        // A null stream returns null and no file is created.
        if (inputStream != null) {
            byte[] buffer = new byte[8 * 1024];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            // The file name is the current time to the second plus ".jpg". Two saves within the
            // same second write to the same file, and the later one replaces the earlier.
            String timeStamp = sdf.format(new Date());
            // This relies on getTempDirectory returning a directory; it passes back null when no
            // external files directory is available.
            File dirTempFinal = getTempDirectory();
            File outputFile = new File(dirTempFinal.getAbsolutePath()
                    + "/" + timeStamp + ".jpg");
            OutputStream outputStream = new FileOutputStream(outputFile);
            boolean copied = false;
            try {
                int bytesRead;
                // Copies in 8 KiB chunks until read returns -1. The input stream is not closed
                // here, so the caller keeps ownership of it.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
                copied = true;
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If reading or writing threw, the partial file is deleted and the exception still
                // reaches the caller.
                if (!copied) outputFile.delete();
            }
            return outputFile;
        }
        return null;
    }

    public static long getFolderSize(File f) {
        long size = 0;
        // f must be a readable directory, because listFiles returns null otherwise. Subfolders are
        // added recursively: files of 100 and 200 bytes plus a subfolder holding 50 bytes give
        // 350.
        for (File file : f.listFiles()) {
            if (file.isFile()) size += file.length();
            else size += getFolderSize(file);
        }
        return size;
    }

    public static String getFileName(String path) {
        // Returns the text after the last slash, so "a/b/c.jpg" gives "c.jpg". With no slash,
        // lastIndexOf is -1, so the start index is 0 and the whole string comes back.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public static String getMyCreateDirectory(Context context){
        String myCreateName = "My Create";
        File file = new File(context.getFilesDir(), myCreateName);
        // The folder is created on demand in internal storage. Its path is returned whether or not
        // mkdirs succeeded.
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static File getTempDirectory() {
        // Requires appContext to be set. getExternalFilesDir may return null, and that null is
        // passed straight back.
        File dir = appContext.getExternalFilesDir("TempleFile");
        if(dir != null) {
            if (!dir.exists()) dir.mkdirs();
        }
        return dir;
    }

    public static Typeface loadTypeface(Context context, String path) {
        try {
            // A null or empty path, a path that is not a file, and any exception while loading all
            // give Typeface.DEFAULT.
            if (path == null || path.length() < 1) {
                return Typeface.DEFAULT;
            }
            if (path.startsWith("assets://")) {
                path = path.substring(9);
                Typeface fontTypeface = Typeface.createFromAsset(context.getAssets(), path);
                return fontTypeface;
            } else {
                File fontFile = new File(path);
                if (fontFile.isFile()) {
                    return Typeface.createFromFile(fontFile);
                }
                return Typeface.DEFAULT;
            }
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

}
