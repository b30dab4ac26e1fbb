/*
 * Stores and reads GradientItem rows through Room. observeAll hands a list callable to the
 * invalidation tracker, so the returned LiveData reloads the list whenever the GradientItem table
 * changes. insertAll sends a batch through the insert-or-ignore adapter inside one transaction.
 * The database field is shared by both paths and is also read by the callable when it runs.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GradientItem;

import java.util.List;

public final class GradientItemDaoImpl implements GradientDao {

    public final RoomDatabase database;

    /**
     * Compiled once per DAO and reused by every insertAll call; it leaves existing ids untouched.
     */
    public final GradientItemInsertIgnoreAdapter insertIgnoreAdapter;

    public GradientItemDaoImpl(TextOnPhotoDatabase textOnPhotoDatabase) {
        this.database = textOnPhotoDatabase;
        // The replace adapter is built but not kept
        new GradientItemInsertReplaceAdapter(textOnPhotoDatabase);
        this.insertIgnoreAdapter = new GradientItemInsertIgnoreAdapter(textOnPhotoDatabase);
    }

    @Override // app.data.dao.GradientDao
    public final LiveData<List<GradientItem>> observeAll() {
        // Rows come highest id first, so ids 1, 2, 3 are listed as 3, 2, 1. The query is acquired
        // once here and stays with the callable for every reload.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"GradientItem"}, false, new GradientItemListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM GradientItem ORDER BY id DESC", 0)));
    }

    @Override // app.data.dao.GradientDao
    public final List<Long> insertAll(List<GradientItem> gradientItems) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        // If any row throws before setTransactionSuccessful, endTransaction rolls back the whole
        // batch, so no item from the list is kept.
        roomDatabase.beginTransaction();
        try {
            List<Long> ids = this.insertIgnoreAdapter.insertAndReturnIdsList(gradientItems);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }
}
