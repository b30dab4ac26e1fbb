/*
 * Decodes an image file and re-encodes it as JPEG at quality 80 into an "images" folder under the
 * activity's cache directory. It keeps the source file name and returns the cached file.
 */
package com.albevio.addtextphoto.utils;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCacheWriter {

    public final int quality;
    public final String cacheDir;
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public ImageCacheWriter(FragmentActivity context) {
        quality = 80;
        // The target folder is fixed at construction as the activity's cache path followed by
        // "/images".
        cacheDir = new StringBuilder().append(context.getCacheDir().getPath())
                .append(File.separator).append("images").toString();
    }

    public final File saveImageToCache(final File file) throws IOException {
        // The name, extension included, is copied unchanged, so a cached file with the same name
        // is overwritten.
        String filename = file.getName();
        Bitmap.CompressFormat mimeType = format;
        int quality = this.quality;

        String filePath = new StringBuilder().append(cacheDir)
                .append(File.separator).append(filename).toString();
        File cachedFile = new File(filePath);

        File dinfo = cachedFile.getParentFile();
        // Creates the images folder the first time it is needed.
        if (!dinfo.exists()) dinfo.mkdirs();

        FileOutputStream out = null;
        try {
            // The source is decoded before the output file is opened, so an undecodable source
            // leaves no file at filePath.
            Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) throw new IOException("Cannot decode image: " + file.getName());
            out = new FileOutputStream(filePath);
            bitmap.compress(mimeType, quality, out);
        } finally {
            // The stream is flushed and closed only if it was opened; a decode failure throws
            // before that point.
            if (out != null) {
                out.flush();
                out.close();
            }
        }

        return new File(filePath);
    }
}
