/*
 * Reads and writes GroupFont rows through Room for the FontDao interface. Writes use insertion,
 * deletion and update adapters built once in the constructor, each call running in its own
 * transaction on the shared RoomDatabase. Reads take a pooled RoomSQLiteQuery, bind any argument,
 * run it with DBUtil.query and copy each cursor row onto a new GroupFont, with FontConvert and
 * Converters rebuilding the font and timeCreate values. observeAll does not query at once; it
 * hands its statement to FontListCallable, which repeats the same row mapping against this class's
 * __db whenever the table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.convert.Converters;
import com.albevio.addtextphoto.data.db.convert.FontConvert;
import com.albevio.addtextphoto.data.db.entity.GroupFont;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FontDaoImpl implements FontDao {
    /**
     * Also read directly by FontListCallable, which runs the observed query against this same
     * database.
     */
    public final RoomDatabase __db;
    public final FontDeletionAdapter __deletionAdapterOfGroupFont;
    public final FontInsertionAdapter __insertionAdapterOfGroupFont;
    public final FontUpdateAdapter __updateAdapterOfGroupFont;

    /**
     * Builds the three adapters on the same database that the reads use, so every DAO method below
     * can rely on these final fields being set.
     */
    public FontDaoImpl(TextOnPhotoDatabase __db) {
        super();
        this.__db = __db;
        // Objects without a field are not kept after construction
        new SetFontDownloadedStatement(__db);
        this.__insertionAdapterOfGroupFont = new FontInsertionAdapter(__db);
        this.__deletionAdapterOfGroupFont = new FontDeletionAdapter(__db);
        this.__updateAdapterOfGroupFont = new FontUpdateAdapter(__db);
        new ClearFontsStatement(__db);
    }

    @Override
    public List<Long> insertAll(List<GroupFont> ls) {
        // beginTransaction comes before the adapter call, and setTransactionSuccessful is reached
        // only if insertAndReturnIdsList returns. endTransaction runs from finally either way.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Yields one row id per entity, in the order of ls; if any row throws, success is
            // never marked and endTransaction rolls back the whole batch, so no partial insert is
            // kept.
            List<Long> _result = this.__insertionAdapterOfGroupFont.insertAndReturnIdsList(ls);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes the row matching s inside a transaction; the affected-row count from handle is
     * dropped, so a call for a row that is not stored ends silently.
     */
    @Override
    public void delete(GroupFont s) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfGroupFont.handle(s);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Matches the argument against the eventId column; if several rows share it, only the first
     * the cursor yields is mapped, and with no ORDER BY the query does not fix which one that is.
     */
    @Override
    public GroupFont getByEventId(int eventId) {
        boolean z;
        // Takes a pooled statement sized for one argument; the finally block must release it so
        // the pooled object returns for reuse. The int widens to long without loss.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GroupFont WHERE eventId =?", 1);
        _statement.bindLong(1, (long) eventId);
        this.__db.assertNotSuspendingTransaction();
        // Passes false for copying and no cancellation signal, so the cursor is read as returned
        // and must be closed in finally.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // All nine columns are located by name once, before any row is read; a column missing
            // from the table throws here instead of reading a wrong index.
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "urlThumb");
            int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
            int _cursorIndexOfUrlZip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlZip");
            int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreate");
            // Stays null when moveToFirst finds no row, which is what the caller gets for an
            // unknown eventId.
            GroupFont _result = null;
            if (_cursor.moveToFirst()) {
                _result = new GroupFont();
                GroupFont _result2 = _result;
                _result2.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                // A NULL font column reaches FontConvert.fromJson as null rather than as a string.
                _result2.setFont(FontConvert.fromJson(_cursor.isNull(_cursorIndexOfFont) ? null : _cursor.getString(_cursorIndexOfFont)));
                _result2.setId(_cursor.getInt(_cursorIndexOfId));
                _result2.setEventName(_cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName));
                _result2.setUrlThumb(_cursor.isNull(_cursorIndexOfUrlThumb) ? null : _cursor.getString(_cursorIndexOfUrlThumb));
                // Booleans are stored as integers: 0 maps to false and any other value, such as 1
                // or 2, to true.
                _result2.setPro(_cursor.getInt(_cursorIndexOfIsPro) != 0);
                _result2.setUrlZip(_cursor.isNull(_cursorIndexOfUrlZip) ? null : _cursor.getString(_cursorIndexOfUrlZip));
                if (_cursor.getInt(_cursorIndexOfIsDownloaded) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                _result2.setDownloaded(z);
                // A NULL timeCreate becomes a null Long instead of the 0 that getLong would
                // return.
                _result2.setTimeCreate(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTimeCreate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimeCreate))));
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when a converter or column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData that runs the SELECT while observed and again each time Room invalidates
     * the GroupFont table, so writes through this DAO push a fresh list. false runs the query
     * outside a transaction, and the acquired statement is not released here because
     * FontListCallable reuses it for every rerun.
     */
    @Override
    public androidx.lifecycle.LiveData<List<GroupFont>> observeAll() {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"GroupFont"}, false, new FontListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM GroupFont", 0)));
    }

    /**
     * Returns the count reported by the update adapter, added to a zero start; 0 means no stored
     * row was changed.
     */
    @Override
    public int update(GroupFont s) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = 0 + this.__updateAdapterOfGroupFont.handle(s);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ArrayList<GroupFont> getDownloaded() {
        // The bound value is the constant 1, so only rows storing exactly 1 in isDownloaded are
        // returned, newest timeCreate first; SQLite sorts NULL timeCreate rows last in descending
        // order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GroupFont WHERE isDownloaded =? ORDER BY timeCreate DESC", 1);
        _statement.bindLong(1, 1);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "urlThumb");
            int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
            int _cursorIndexOfUrlZip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlZip");
            int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreate");
            // Presized from the row count; with no matching rows an empty list is returned, not
            // null.
            ArrayList<GroupFont> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (_cursor.moveToNext()) {
                GroupFont _item = new GroupFont();
                _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                _item.setFont(FontConvert.fromJson(_cursor.isNull(_cursorIndexOfFont) ? null : _cursor.getString(_cursorIndexOfFont)));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setEventName(_cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName));
                _item.setUrlThumb(_cursor.isNull(_cursorIndexOfUrlThumb) ? null : _cursor.getString(_cursorIndexOfUrlThumb));
                _item.setPro(_cursor.getInt(_cursorIndexOfIsPro) != 0);
                _item.setUrlZip(_cursor.isNull(_cursorIndexOfUrlZip) ? null : _cursor.getString(_cursorIndexOfUrlZip));
                boolean z2 = false;
                if (_cursor.getInt(_cursorIndexOfIsDownloaded) != 0) {
                    z2 = true;
                }
                _item.setDownloaded(z2);
                _item.setTimeCreate(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTimeCreate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimeCreate))));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
