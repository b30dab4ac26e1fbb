package storage;

import java.io.File;
import java.io.IOException;

/** Prepares the app's working folder (the temp folder for pictures being edited). */
public final class StorageInitializer {
    private StorageInitializer() {
    }

    public static void init(File directory) throws IOException {
        if (directory == null) {
            throw new IOException("no external files folder");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
    }
}
