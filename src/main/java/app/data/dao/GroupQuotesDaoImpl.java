/*
 * Implements GroupQuotesDao on a Room database. insertAll writes a batch of GroupQuotes rows
 * through the insert adapter inside one transaction and returns the row ids the adapter reports.
 * observeAll wraps a SELECT over the whole GroupQuotes table in a LiveData. Room's invalidation
 * tracker reruns that query through GroupQuotesLoader each time the table is written, so observers
 * receive fresh lists.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;

import java.util.List;

public final class GroupQuotesDaoImpl implements GroupQuotesDao {
    public final RoomDatabase database;
    public final GroupQuotesInsertIgnoreAdapter insertAdapter;

    public GroupQuotesDaoImpl(TextOnPhotoDatabase textOnPhotoDatabase) {
        this.database = textOnPhotoDatabase;
        this.insertAdapter = new GroupQuotesInsertIgnoreAdapter(textOnPhotoDatabase);
    }

    @Override // app.data.dao.GroupQuotesDao
    public final List<Long> insertAll(List<GroupQuotes> list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // endTransaction in finally runs whether the insert succeeds or throws.
        roomDatabase.beginTransaction();
        try {
            List<Long> ids = this.insertAdapter.insertAndReturnIdsList(list);
            // setTransactionSuccessful is reached only if insertAndReturnIdsList returned without throwing.
            roomDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.data.dao.GroupQuotesDao
    public final androidx.lifecycle.LiveData<List<GroupQuotes>> observeAll() {
        // The table-name array ties the LiveData's reruns to writes on GroupQuotes only, and false
        // means the loader runs outside a transaction. The query takes 0 bind arguments and stays
        // owned by the loader, which releases it.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"GroupQuotes"}, false, new GroupQuotesLoader(this, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM GroupQuotes", 0)));
    }
}
