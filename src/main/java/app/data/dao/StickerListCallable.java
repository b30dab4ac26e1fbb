/*
 * Backs the LiveData that StickerDaoImpl.getAllStickersLiveData builds: each call reruns the
 * stored SELECT on the DAO's database and maps every row onto a new GroupSticker, reading all
 * seventeen columns by name. Room may invoke call once per invalidation of the GroupSticker table,
 * so the statement stays open across runs and call closes only its cursor. The statement goes back
 * to Room's pool in finalize, after the garbage collector reclaims this object, so a held
 * reference to the callable keeps the statement out of the pool.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.albevio.addtextphoto.data.db.convert.Converters;
import com.albevio.addtextphoto.data.db.convert.ItemIntegerConter;
import com.albevio.addtextphoto.data.db.convert.ItemStickerConvert;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class StickerListCallable implements Callable<List<GroupSticker>> {
    /**
     * Acquired with no bound arguments and reused unchanged by every call.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Supplies the __db field each run queries.
     */
    public final StickerDaoImpl dao;

    public StickerListCallable(StickerDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<GroupSticker> call() throws Exception {
        // false skips copying and no cancellation signal is passed; the cursor is read as returned
        // and closed in finally after the list is built.
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // A missing column throws here, before any row is read, so that run yields no list.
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
            // A new list on each run, so a list already handed to observers is not changed by a
            // later run.
            List<GroupSticker> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                boolean _tmpIsPro;
                GroupSticker _item = new GroupSticker();
                _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
                String _tmpUrlZip = null;
                // The _tmp locals are reused across columns; each holds null when its column is
                // NULL and otherwise that column's string, and is passed on before being
                // reassigned.
                String _tmp = _cursor.isNull(_cursorIndexOfUrlPreview) ? null : _cursor.getString(_cursorIndexOfUrlPreview);
                _item.setUrlPreview(_tmp);
                _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                // stickerArrayList, and idViewAds below, are set on fields directly from their
                // converters, which receive null for NULL columns.
                _item.stickerArrayList = ItemStickerConvert.fromJson(_cursor.isNull(_cursorIndexOfStickerArrayList) ? null : _cursor.getString(_cursorIndexOfStickerArrayList));
                String _tmp2 = _cursor.isNull(_cursorIndexOfUrlIconTop) ? null : _cursor.getString(_cursorIndexOfUrlIconTop);
                _item.setUrlIconTop(_tmp2);
                _tmp = _cursor.isNull(_cursorIndexOfPathDownloadPerSticker) ? null : _cursor.getString(_cursorIndexOfPathDownloadPerSticker);
                _item.setPathDownloadPerSticker(_tmp);
                _item.setIdBegin(_cursor.getInt(_cursorIndexOfIdBegin));
                _item.setIdEnd(_cursor.getInt(_cursorIndexOfIdEnd));
                _item.idViewAds = ItemIntegerConter.fromJson(_cursor.isNull(_cursorIndexOfIdViewAds) ? null : _cursor.getString(_cursorIndexOfIdViewAds));
                _tmp = _cursor.isNull(_cursorIndexOfImgType) ? null : _cursor.getString(_cursorIndexOfImgType);
                _item.setImgType(_tmp);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                String _tmp3 = _cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName);
                _item.setEventName(_tmp3);
                _tmp2 = _cursor.isNull(_cursorIndexOfUrlThumb) ? null : _cursor.getString(_cursorIndexOfUrlThumb);
                _item.setUrlThumb(_tmp2);
                // isPro as an integer: 0 gives false and any other value true.
                if (_cursor.getInt(_cursorIndexOfIsPro) != 0) {
                    _tmpIsPro = true;
                } else {
                    _tmpIsPro = false;
                }
                _item.setPro(_tmpIsPro);
                _tmpUrlZip = _cursor.isNull(_cursorIndexOfUrlZip) ? null : _cursor.getString(_cursorIndexOfUrlZip);
                _item.setUrlZip(_tmpUrlZip);
                // isDownloaded follows the same rule: 0 is false, any nonzero value true.
                _item.setDownloaded(_cursor.getInt(_cursorIndexOfIsDownloaded) != 0);
                Long _tmp4;
                // A NULL timeCreate stays a null Long instead of becoming 0 before it is passed to
                // Converters.fromTimestamp.
                if (_cursor.isNull(_cursorIndexOfTimeCreate)) {
                    _tmp4 = null;
                } else {
                    _tmp4 = Long.valueOf(_cursor.getLong(_cursorIndexOfTimeCreate));
                }
                _item.setTimeCreate(Converters.fromTimestamp(_tmp4));
                // Items are added in cursor order, which here follows the query's ORDER BY id
                // DESC.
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
