/*
 * A Callable that runs its held Room query against the DAO's database and turns every cursor row
 * into a GroupQuotes entity, returning them in an ArrayList. GroupQuotesDaoImpl.observeAll hands
 * it to a LiveData, which may call it once per table change. The query object is released only
 * when the loader is finalized, so it stays reusable across those repeated calls.
 */
package app.data.dao;

import android.database.Cursor;

import com.albevio.addtextphoto.data.db.convert.QuotesConvert;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GroupQuotesLoader implements Callable {
    public final androidx.room.RoomSQLiteQuery query;
    public final GroupQuotesDaoImpl dao;

    public GroupQuotesLoader(GroupQuotesDaoImpl groupQuotesDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = groupQuotesDaoImpl;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Returns the pooled query only once the garbage collector finalizes the loader, which
        // happens after the LiveData that held it is gone.
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // false leaves the cursor as a live database cursor rather than an in-memory copy, and
        // null means no cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // fails here instead of reading the wrong column.
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
            int listIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list");
            // An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                GroupQuotes groupQuotes = new GroupQuotes();
                groupQuotes.eventId = cursor.getInt(eventIdIndex);
                if (cursor.isNull(eventNameIndex)) {
                    groupQuotes.eventName = null;
                } else {
                    groupQuotes.eventName = cursor.getString(eventNameIndex);
                }
                // A NULL list column leaves str null, and that null goes straight into
                // QuotesConvert.fromJson.
                String str = null;
                if (!cursor.isNull(listIndex)) {
                    str = cursor.getString(listIndex);
                }
                groupQuotes.list = QuotesConvert.fromJson(str);
                arrayList.add(groupQuotes);
            }
            return arrayList;
        } finally {
            // Closed in finally so the cursor is freed even when a column lookup or the JSON
            // conversion throws.
            cursor.close();
        }
    }
}
