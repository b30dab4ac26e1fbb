package app.data.dao;

import androidx.room.RoomDatabase;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;

import java.util.List;

/**
 * Single-table DAO for GroupQuotes, backed by the database passed in.
 */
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
        roomDatabase.b();
        // k() in finally runs whether the insert succeeds or throws.
        roomDatabase.c();
        try {
            List<Long> ids = this.insertAdapter.h(list);
            // o() is reached only if h(list) returned without throwing.
            roomDatabase.o();
            return ids;
        } finally {
            roomDatabase.k();
        }
    }

    @Override // app.data.dao.GroupQuotesDao
    public final androidx.room.f0_2 observeAll() {
        // The "GroupQuotes" table name is passed alongside a loader that reruns this SELECT
        // whenever it is called.
        return this.database.e.b(new String[]{"GroupQuotes"}, new GroupQuotesLoader(this, androidx.room.d0_2.e(0, "SELECT * FROM GroupQuotes")));
    }
}
