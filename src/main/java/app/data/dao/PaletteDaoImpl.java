/*
 * Stores, deletes and reads PaletteItem rows through Room. observeAll gives the invalidation
 * tracker a list callable, so the LiveData reloads whenever the PaletteItem table changes,
 * including after delete or insertAll here. Each write runs its adapter inside one transaction.
 * The database field is shared by all three methods and by the callable.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import java.util.List;

public final class PaletteDaoImpl implements PaletteDao {

    public final RoomDatabase database;

    public final PaletteInsertIgnoreAdapter insertIgnoreAdapter;

    /**
     * Deletes by id only, so the other fields of the passed item play no part.
     */
    public final PaletteDeleteAdapter deleteAdapter;

    public PaletteDaoImpl(TextOnPhotoDatabase textOnPhotoDatabase) {
        this.database = textOnPhotoDatabase;
        // The replace adapter is built but not kept
        new PaletteInsertReplaceAdapter(textOnPhotoDatabase);
        this.insertIgnoreAdapter = new PaletteInsertIgnoreAdapter(textOnPhotoDatabase);
        this.deleteAdapter = new PaletteDeleteAdapter(textOnPhotoDatabase);
    }

    @Override // app.data.dao.PaletteDao
    public final void delete(PaletteItem paletteItem) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // The changed-row count from handle is dropped, so deleting an id that is not stored
            // completes without any signal.
            this.deleteAdapter.handle(paletteItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.dao.PaletteDao
    public final LiveData<List<PaletteItem>> observeAll() {
        // Rows come in ascending id order, so ids 3, 1, 2 are listed as 1, 2, 3. The query is
        // acquired once and kept by the callable for every reload.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"PaletteItem"}, false, new PaletteListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM PaletteItem ORDER BY id ASC", 0)));
    }

    @Override // app.data.dao.PaletteDao
    public final List<Long> insertAll(List<PaletteItem> paletteItems) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        // An exception before setTransactionSuccessful makes endTransaction roll back, so a
        // failing item discards the whole batch.
        roomDatabase.beginTransaction();
        try {
            List<Long> ids = this.insertIgnoreAdapter.insertAndReturnIdsList(paletteItems);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }
}
