/*
 * Opens the app's Room database once and hands it out through a lazily created holder. The
 * constructor builds textonphoto.db with both registered migrations and stores it in
 * TextOnPhotoDatabase.instance, so every holder made here points at the same database object. The
 * source classes in this package reach their DAOs through holder.database.
 * BaseApplication.instance must already be set when the first holder is built.
 */
package app.data.source;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;

public final class DatabaseHolder {

    public static DatabaseHolder instance;
    public TextOnPhotoDatabase database;

    public DatabaseHolder() {
        if (database == null) {
            if (TextOnPhotoDatabase.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                synchronized (TextOnPhotoDatabase.class) {
                    if (TextOnPhotoDatabase.instance == null) {
                        RoomDatabase.Builder<TextOnPhotoDatabase> builder =
                                Room.databaseBuilder(BaseApplication.instance, TextOnPhotoDatabase.class, "textonphoto.db");
                        // Room takes from the registered migrations the ones the stored file's
                        // version needs and runs them in sequence.
                        builder.addMigrations(TextOnPhotoDatabase.migration1To2);
                        builder.addMigrations(TextOnPhotoDatabase.migration2To3);
                        TextOnPhotoDatabase.instance = builder.build();
                    }
                }
            }
            database = TextOnPhotoDatabase.instance;
        }
    }

    /**
     * The first call creates the holder, and later calls return that same object.
     */
    public static DatabaseHolder getInstance() {
        if (instance == null)
            instance = new DatabaseHolder();
        return instance;
    }

}
