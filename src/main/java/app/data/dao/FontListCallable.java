/*
 * Runs the stored SELECT for the LiveData built by FontDaoImpl.observeAll, mapping each GroupFont
 * row onto a new entity every time call runs. The DAO and statement are fixed at construction, and
 * call may run many times, once per invalidation of the table, so it closes only its cursor and
 * keeps the statement. The statement goes back to Room's pool only in finalize, once the garbage
 * collector reclaims this object.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.albevio.addtextphoto.data.db.convert.Converters;
import com.albevio.addtextphoto.data.db.convert.FontConvert;
import com.albevio.addtextphoto.data.db.entity.GroupFont;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FontListCallable implements Callable<List<GroupFont>> {
    /**
     * Acquired with no arguments to bind, so every call can rerun it unchanged.
     */
    public final RoomSQLiteQuery statement;
    public final FontDaoImpl dao;

    public FontListCallable(FontDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<GroupFont> call() throws Exception {
        // Uses the DAO's database field, so the observed query reads the same RoomDatabase the DAO
        // writes through.
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // A missing column throws before any row is read, ending this run without a list.
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "urlThumb");
            int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
            int _cursorIndexOfUrlZip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlZip");
            int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            int _cursorIndexOfTimeCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreate");
            // A new list on each run, so a list already passed to observers is not changed by a
            // later run.
            List<GroupFont> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                boolean _tmpIsPro;
                GroupFont _item = new GroupFont();
                _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                String _tmpUrlZip = null;
                // A NULL font column is handed to FontConvert.fromJson as null.
                _item.setFont(FontConvert.fromJson(_cursor.isNull(_cursorIndexOfFont) ? null : _cursor.getString(_cursorIndexOfFont)));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                String _tmp = _cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName);
                _item.setEventName(_tmp);
                _tmp = _cursor.isNull(_cursorIndexOfUrlThumb) ? null : _cursor.getString(_cursorIndexOfUrlThumb);
                _item.setUrlThumb(_tmp);
                // 0 gives false and any other integer true, e.g. 1 becomes true.
                if (_cursor.getInt(_cursorIndexOfIsPro) != 0) {
                    _tmpIsPro = true;
                } else {
                    _tmpIsPro = false;
                }
                _item.setPro(_tmpIsPro);
                _tmpUrlZip = _cursor.isNull(_cursorIndexOfUrlZip) ? null : _cursor.getString(_cursorIndexOfUrlZip);
                _item.setUrlZip(_tmpUrlZip);
                _item.setDownloaded(_cursor.getInt(_cursorIndexOfIsDownloaded) != 0);
                Long _tmpTimeCreate;
                // NULL timeCreate stays a null Long rather than becoming 0.
                if (_cursor.isNull(_cursorIndexOfTimeCreate)) {
                    _tmpTimeCreate = null;
                } else {
                    _tmpTimeCreate = Long.valueOf(_cursor.getLong(_cursorIndexOfTimeCreate));
                }
                _item.setTimeCreate(Converters.fromTimestamp(_tmpTimeCreate));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed; releasing the statement here would put it back in the
            // pool while later reruns still use it.
            _cursor.close();
        }
    }
}
