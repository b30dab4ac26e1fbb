/*
 * Runs one of two jobs on subscription, chosen by mode. Mode 0 inserts a list of font items
 * through the font item DAO and emits the insert result. Every other mode extracts a zip archive
 * into a directory and emits true. The two stored arguments change meaning with the mode: mode 0
 * needs a DatabaseHolder and a List, while the other modes need the destination directory and the
 * archive path as strings.
 */
package app.data.source;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.albevio.addtextphoto.utils.DebugLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Mode 0 queries the font items for a list; any other mode unzips the file at arg2 into the directory arg1.
 */
public final class ZipTask implements ObservableOnSubscribe {

    public final int mode;
    public final Object arg1;
    public final Object arg2;

    /**
     * The arguments are stored untyped and cast in subscribe, so a wrong type for the chosen mode
     * fails there with ClassCastException.
     */
    public ZipTask(int mode, Object holder, Object fontDirectory) {
        this.mode = mode;
        this.arg1 = holder;
        this.arg2 = fontDirectory;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (mode) {
            // Emits insertAll's return value directly, then completes.
            case 0: {
                DatabaseHolder holder = (DatabaseHolder) arg1;
                List fontList = (List) arg2;
                emitter.onNext(holder.database.getFontItemDao().insertAll(fontList));
                emitter.onComplete();
                break;
            }
            default: {
                String destDirectory = (String) arg1;
                String zipFile = (String) arg2;
                File unzipLocation = new File(destDirectory);
                // The result of mkdirs is not checked; if the directory cannot be made, opening
                // the first output file throws and the catch reports the error.
                if (!unzipLocation.isDirectory()) {
                    unzipLocation.mkdirs();
                }

                ZipInputStream zin = null;
                FileOutputStream fout = null;
                try {
                    // The archive is opened only to read its entry count for the log, and it is
                    // closed before the streaming pass starts.
                    ZipFile in = new ZipFile(zipFile);

                    int size = in.size();
                    in.close();
                    DebugLog.log("Decompress", "ZipFile size: " + size);

                    FileInputStream fin = new FileInputStream(zipFile);
                    zin = new ZipInputStream(fin);
                    ZipEntry ze;
                    // Progress counts buffer reads across all entries, not bytes or entries; each
                    // read returns at most 8192 bytes, so a 20000-byte file adds at least 3.
                    int progress = 0;
                    while ((ze = zin.getNextEntry()) != null) {
                        // Any entry whose path contains a double underscore anywhere is skipped,
                        // whether it is a directory or a file.
                        if (ze.getName().contains("__"))
                            continue;
                        // entries that would land outside the destination directory are skipped
                        if (!new File(destDirectory, ze.getName()).getCanonicalPath()
                                .startsWith(unzipLocation.getCanonicalPath() + File.separator))
                            continue;
                        // Only directory entries create folders here. A file whose folder does not
                        // exist yet fails to open, which ends the whole extraction through the
                        // catch.
                        if (ze.isDirectory()) {
                            String path = destDirectory + "/" + ze.getName();
                            File unzipFile = new File(path);
                            if (!unzipFile.isDirectory()) {
                                unzipFile.mkdirs();
                            }
                        } else {
                            // An existing file at this path is overwritten.
                            fout = new FileOutputStream(destDirectory + "/" + ze.getName());
                            DebugLog.log("Decompress", "Unzipping " + ze.getName(), "--location:", destDirectory + "/" + ze.getName());
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = zin.read(buffer)) != -1) {
                                fout.write(buffer, 0, len);
                                progress++;
                                DebugLog.log("Decompress", "Progress", (progress));
                            }
                            // Each file stream is closed before the next entry, so fout is still
                            // open in the catch only when an error hits in the middle of an entry.
                            fout.close();
                            zin.closeEntry();
                        }
                    }
                    zin.close();
                    emitter.onNext(true);
                } catch (Exception e) {
                    DebugLog.log("Decompress", "Exception", e);
                    closeQuietly(fout);
                    closeQuietly(zin);
                    emitter.onError(e);
                }

                // After onError the emitter has already terminated, so in that case this
                // onComplete has no effect.
                emitter.onComplete();
            }
        }
    }

    /**
     * Closes a stream that may be null and swallows any IOException, so cleanup in the catch
     * cannot replace the error being reported.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

}
