/*
 * Reads and writes GroupSticker rows through Room for GroupStickerDao. Inserts and updates go
 * through adapters created in the constructor and run inside per-call transactions on the shared
 * __db; reads take a pooled statement, bind any argument and copy each cursor row, field by field,
 * onto a new GroupSticker. The stickerArrayList and idViewAds columns hold text that
 * ItemStickerConvert and ItemIntegerConter turn back into values, and timeCreate passes through
 * Converters. getAllStickersLiveData defers its query to StickerListCallable, which repeats the
 * same mapping against this class's __db.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.convert.Converters;
import com.albevio.addtextphoto.data.db.convert.ItemIntegerConter;
import com.albevio.addtextphoto.data.db.convert.ItemStickerConvert;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class StickerDaoImpl implements GroupStickerDao {
    /**
     * Also read directly by StickerListCallable to run the observed query.
     */
    public final RoomDatabase __db;
    public final StickerInsertionAdapter __insertionAdapterOfGroupSticker;
    public final StickerUpdateAdapter __updateAdapterOfGroupSticker;

    /**
     * Creates the insertion and update adapters against the same database the reads use, before
     * any method can run.
     */
    public StickerDaoImpl(TextOnPhotoDatabase __db) {
        super();
        this.__db = __db;
        // Objects without a field are not kept after construction
        new SetStickerDownloadedStatement(__db);
        this.__insertionAdapterOfGroupSticker = new StickerInsertionAdapter(__db);
        new DeleteStickerByIdStatement(__db);
        this.__updateAdapterOfGroupSticker = new StickerUpdateAdapter(__db);
        new ClearStickersStatement(__db);
    }

    @Override
    public List<Long> insertGroupStickers(List<GroupSticker> items) {
        // Every write here has the same shape. beginTransaction comes before the adapter call, and
        // setTransactionSuccessful is reached only if the adapter returns without throwing.
        // endTransaction sits in finally, so it runs on both paths.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One row id per item, in list order; if any insert throws, success is never marked
            // and endTransaction rolls back the whole batch.
            List<Long> _result = this.__insertionAdapterOfGroupSticker.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ArrayList<GroupSticker> getAllStickers() {
        // No arguments to bind, but the statement still comes from Room's pool and is released in
        // finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GroupSticker", 0);
        this.__db.assertNotSuspendingTransaction();
        // false skips copying and no cancellation signal is given, so the cursor is read as
        // returned and closed below.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // All seventeen columns are located by name before any row is read; a missing column
            // throws instead of reading a wrong index.
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            int _cursorIndexOfUrlPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPreview");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfStickerArrayList = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerArrayList");
            int _cursorIndexOfUrlIconTop = CursorUtil.getColumnIndexOrThrow(_cursor, "urlIconTop");
            int _cursorIndexOfPathDownloadPerSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "pathDownloadPerSticker");
            int _cursorIndexOfIdBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "idBegin");
            int _cursorIndexOfIdEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "idEnd");
            int _cursorIndexOfIdViewAds = CursorUtil.getColumnIndexOrThrow(_cursor, "idViewAds");
            int _cursorIndexOfImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "imgType");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "urlThumb");
            int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
            int _cursorIndexOfUrlZip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlZip");
            int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreate");
            // Presized from the row count; an empty table gives an empty list, not null.
            ArrayList<GroupSticker> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                GroupSticker _item = new GroupSticker();
                _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                // Holds timeCreate for this row; declared inside the loop, so each row starts from
                // null and keeps it when the column is NULL.
                Long l = null;
                _item.setUrlPreview(_cursor.isNull(_cursorIndexOfUrlPreview) ? null : _cursor.getString(_cursorIndexOfUrlPreview));
                _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                // Set on the field directly rather than through a setter;
                // ItemStickerConvert.fromJson receives the stored text, or null for a NULL column.
                _item.stickerArrayList = ItemStickerConvert.fromJson(_cursor.isNull(_cursorIndexOfStickerArrayList) ? null : _cursor.getString(_cursorIndexOfStickerArrayList));
                _item.setUrlIconTop(_cursor.isNull(_cursorIndexOfUrlIconTop) ? null : _cursor.getString(_cursorIndexOfUrlIconTop));
                _item.setPathDownloadPerSticker(_cursor.isNull(_cursorIndexOfPathDownloadPerSticker) ? null : _cursor.getString(_cursorIndexOfPathDownloadPerSticker));
                _item.setIdBegin(_cursor.getInt(_cursorIndexOfIdBegin));
                _item.setIdEnd(_cursor.getInt(_cursorIndexOfIdEnd));
                // idViewAds is likewise set on the field from ItemIntegerConter.fromJson, which
                // gets null for a NULL column.
                _item.idViewAds = ItemIntegerConter.fromJson(_cursor.isNull(_cursorIndexOfIdViewAds) ? null : _cursor.getString(_cursorIndexOfIdViewAds));
                _item.setImgType(_cursor.isNull(_cursorIndexOfImgType) ? null : _cursor.getString(_cursorIndexOfImgType));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setEventName(_cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName));
                _item.setUrlThumb(_cursor.isNull(_cursorIndexOfUrlThumb) ? null : _cursor.getString(_cursorIndexOfUrlThumb));
                // Integer booleans: 0 reads as false and any nonzero value as true, e.g. 1 or 2.
                _item.setPro(_cursor.getInt(_cursorIndexOfIsPro) != 0);
                _item.setUrlZip(_cursor.isNull(_cursorIndexOfUrlZip) ? null : _cursor.getString(_cursorIndexOfUrlZip));
                _item.setDownloaded(_cursor.getInt(_cursorIndexOfIsDownloaded) != 0);
                if (!_cursor.isNull(_cursorIndexOfTimeCreate)) {
                    l = Long.valueOf(_cursor.getLong(_cursorIndexOfTimeCreate));
                }
                // l is non-null only when the column held a value, so Converters.fromTimestamp
                // sees null for a NULL timeCreate instead of 0.
                _item.setTimeCreate(Converters.fromTimestamp(l));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor close and statement release run even when a converter throws part way through
            // the rows.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reruns SELECT with ORDER BY id DESC whenever Room invalidates GroupSticker while the
     * LiveData is observed, so the highest id comes first, e.g. ids 3, 7, 5 arrive as 7, 5, 3. The
     * statement is kept by StickerListCallable and not released here.
     */
    @Override
    public androidx.lifecycle.LiveData<List<GroupSticker>> getAllStickersLiveData() {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"GroupSticker"}, false, new StickerListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM GroupSticker ORDER BY id DESC", 0)));
    }

    @Override
    public int updateSticker(GroupSticker g) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the count reported by the update adapter, added to a zero start; 0 means no
            // stored row was changed.
            int _total = 0 + this.__updateAdapterOfGroupSticker.handle(g);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ArrayList<GroupSticker> getStickersByFlag(boolean isDownloaded) {
        // Orders by newest timeCreate first; in descending order SQLite places NULL timeCreate
        // rows last.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GroupSticker WHERE isDownloaded =? ORDER BY timeCreate DESC", 1);
        // true binds 1 and false binds 0, so a row storing another nonzero value matches neither
        // flag, though the mapping below would read it as true.
        _statement.bindLong(1, (long) (isDownloaded ? 1 : 0));
        this.__db.assertNotSuspendingTransaction();
        // The cursor is read as returned and closed in finally together with the statement
        // release.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            int _cursorIndexOfUrlPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPreview");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfStickerArrayList = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerArrayList");
            int _cursorIndexOfUrlIconTop = CursorUtil.getColumnIndexOrThrow(_cursor, "urlIconTop");
            int _cursorIndexOfPathDownloadPerSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "pathDownloadPerSticker");
            int _cursorIndexOfIdBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "idBegin");
            int _cursorIndexOfIdEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "idEnd");
            int _cursorIndexOfIdViewAds = CursorUtil.getColumnIndexOrThrow(_cursor, "idViewAds");
            int _cursorIndexOfImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "imgType");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "urlThumb");
            int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
            int _cursorIndexOfUrlZip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlZip");
            int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreate");
            // Empty when no row carries the requested flag; the caller gets an empty list, not
            // null.
            ArrayList<GroupSticker> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                GroupSticker _item = new GroupSticker();
                _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                Long l = null;
                _item.setUrlPreview(_cursor.isNull(_cursorIndexOfUrlPreview) ? null : _cursor.getString(_cursorIndexOfUrlPreview));
                _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                // The converters receive null for NULL columns, as in getAllStickers.
                _item.stickerArrayList = ItemStickerConvert.fromJson(_cursor.isNull(_cursorIndexOfStickerArrayList) ? null : _cursor.getString(_cursorIndexOfStickerArrayList));
                _item.setUrlIconTop(_cursor.isNull(_cursorIndexOfUrlIconTop) ? null : _cursor.getString(_cursorIndexOfUrlIconTop));
                _item.setPathDownloadPerSticker(_cursor.isNull(_cursorIndexOfPathDownloadPerSticker) ? null : _cursor.getString(_cursorIndexOfPathDownloadPerSticker));
                _item.setIdBegin(_cursor.getInt(_cursorIndexOfIdBegin));
                _item.setIdEnd(_cursor.getInt(_cursorIndexOfIdEnd));
                _item.idViewAds = ItemIntegerConter.fromJson(_cursor.isNull(_cursorIndexOfIdViewAds) ? null : _cursor.getString(_cursorIndexOfIdViewAds));
                _item.setImgType(_cursor.isNull(_cursorIndexOfImgType) ? null : _cursor.getString(_cursorIndexOfImgType));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setEventName(_cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName));
                _item.setUrlThumb(_cursor.isNull(_cursorIndexOfUrlThumb) ? null : _cursor.getString(_cursorIndexOfUrlThumb));
                _item.setPro(_cursor.getInt(_cursorIndexOfIsPro) != 0);
                _item.setUrlZip(_cursor.isNull(_cursorIndexOfUrlZip) ? null : _cursor.getString(_cursorIndexOfUrlZip));
                boolean z = false;
                if (_cursor.getInt(_cursorIndexOfIsDownloaded) != 0) {
                    z = true;
                }
                _item.setDownloaded(z);
                if (!_cursor.isNull(_cursorIndexOfTimeCreate)) {
                    l = Long.valueOf(_cursor.getLong(_cursorIndexOfTimeCreate));
                }
                // A NULL timeCreate reaches Converters.fromTimestamp as null because l is reset to
                // null for each row.
                _item.setTimeCreate(Converters.fromTimestamp(l));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public GroupSticker getStickerById(int id) {
        // The argument is matched against the eventId column, not the id column, so callers must
        // pass an eventId.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GroupSticker WHERE eventId=?", 1);
        // The int widens to long without loss.
        _statement.bindLong(1, (long) id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            int _cursorIndexOfUrlPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPreview");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfStickerArrayList = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerArrayList");
            int _cursorIndexOfUrlIconTop = CursorUtil.getColumnIndexOrThrow(_cursor, "urlIconTop");
            int _cursorIndexOfPathDownloadPerSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "pathDownloadPerSticker");
            int _cursorIndexOfIdBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "idBegin");
            int _cursorIndexOfIdEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "idEnd");
            int _cursorIndexOfIdViewAds = CursorUtil.getColumnIndexOrThrow(_cursor, "idViewAds");
            int _cursorIndexOfImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "imgType");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "urlThumb");
            int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
            int _cursorIndexOfUrlZip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlZip");
            int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreate");
            // Stays null when the cursor is empty, which is what the caller gets for an unknown
            // eventId.
            GroupSticker _result = null;
            // Only the first row is mapped; with no ORDER BY, which row that is among duplicates
            // of the same eventId is not fixed by the query.
            if (_cursor.moveToFirst()) {
                _result = new GroupSticker();
                // _result2 refers to the same object as _result, so the setters below fill the
                // returned entity.
                GroupSticker _result2 = _result;
                _result2.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                _result2.setUrlPreview(_cursor.isNull(_cursorIndexOfUrlPreview) ? null : _cursor.getString(_cursorIndexOfUrlPreview));
                _result2.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                _result2.stickerArrayList = ItemStickerConvert.fromJson(_cursor.isNull(_cursorIndexOfStickerArrayList) ? null : _cursor.getString(_cursorIndexOfStickerArrayList));
                _result2.setUrlIconTop(_cursor.isNull(_cursorIndexOfUrlIconTop) ? null : _cursor.getString(_cursorIndexOfUrlIconTop));
                _result2.setPathDownloadPerSticker(_cursor.isNull(_cursorIndexOfPathDownloadPerSticker) ? null : _cursor.getString(_cursorIndexOfPathDownloadPerSticker));
                _result2.setIdBegin(_cursor.getInt(_cursorIndexOfIdBegin));
                _result2.setIdEnd(_cursor.getInt(_cursorIndexOfIdEnd));
                _result2.idViewAds = ItemIntegerConter.fromJson(_cursor.isNull(_cursorIndexOfIdViewAds) ? null : _cursor.getString(_cursorIndexOfIdViewAds));
                _result2.setImgType(_cursor.isNull(_cursorIndexOfImgType) ? null : _cursor.getString(_cursorIndexOfImgType));
                _result2.setId(_cursor.getInt(_cursorIndexOfId));
                _result2.setEventName(_cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName));
                _result2.setUrlThumb(_cursor.isNull(_cursorIndexOfUrlThumb) ? null : _cursor.getString(_cursorIndexOfUrlThumb));
                _result2.setPro(_cursor.getInt(_cursorIndexOfIsPro) != 0);
                _result2.setUrlZip(_cursor.isNull(_cursorIndexOfUrlZip) ? null : _cursor.getString(_cursorIndexOfUrlZip));
                _result2.setDownloaded(_cursor.getInt(_cursorIndexOfIsDownloaded) != 0);
                // A NULL timeCreate becomes a null Long rather than the 0 getLong would give.
                _result2.setTimeCreate(Converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTimeCreate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimeCreate))));
            }
            return _result;
        } finally {
            // Cursor close and statement release run on every path, including a throw from a
            // converter.
            _cursor.close();
            _statement.release();
        }
    }
}
