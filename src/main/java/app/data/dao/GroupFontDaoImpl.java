/*
 * Runs GroupFontItem queries synchronously on the caller's thread through Room. The two reads each
 * acquire a pooled query, map cursor columns by name into entities, and release the query before
 * returning. insertAll and update each wrap their adapter in a single transaction. Inserting an
 * eventId that is already stored overwrites that row through the replace adapter, whereas update
 * changes only rows already present and adds nothing.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.albevio.addtextphoto.data.db.convert.FontItemConvert;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GroupFontDaoImpl implements GroupFontDao {

    public final RoomDatabase database;

    /**
     * Its statement replaces clashing rows, so insertAll doubles as an upsert keyed on the table's
     * unique columns.
     */
    public final GroupFontInsertReplaceAdapter insertReplaceAdapter;

    /**
     * Matches rows on eventId, and handle returns how many rows were changed.
     */
    public final GroupFontUpdateAdapter updateAdapter;

    public GroupFontDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertReplaceAdapter = new GroupFontInsertReplaceAdapter(roomDatabase);
        this.updateAdapter = new GroupFontUpdateAdapter(roomDatabase);
    }

    @Override // app.data.dao.GroupFontDao
    public final ArrayList getAll() {
        // Taken from Room's shared statement pool. It must be released on every exit, which both
        // the normal path and the catch below do.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupFontItem", 0);
        // Fails fast if called inside a suspending Room transaction, where blocking access is not
        // allowed.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indexes are found by name, so the column order in the table does not matter; a
            // missing column throws here instead.
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            int cateFontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cateFont");
            int desFontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desFont");
            int cateFontThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cateFontThumb");
            int isProPackageFontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isProPackageFont");
            int viewAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewAdsToDownloadPackageFont");
            int isFreePackageFontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFreePackageFont");
            int urlZipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlZip");
            int fontsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fonts");
            // An empty table gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                GroupFontItem groupFontItem = new GroupFontItem();
                groupFontItem.setEventId(cursor.getInt(eventIdIndex));
                // NULL text columns stay null in the entity rather than becoming empty strings.
                groupFontItem.setCateFont(cursor.isNull(cateFontIndex) ? null : cursor.getString(cateFontIndex));
                groupFontItem.setDesFont(cursor.isNull(desFontIndex) ? null : cursor.getString(desFontIndex));
                groupFontItem.setCateFontThumb(cursor.isNull(cateFontThumbIndex) ? null : cursor.getString(cateFontThumbIndex));
                // Any nonzero stored value reads as true.
                groupFontItem.setProPackageFont(cursor.getInt(isProPackageFontIndex) != 0);
                groupFontItem.setViewAdsToDownloadPackageFont(cursor.getInt(viewAdsIndex) != 0);
                groupFontItem.setFreePackageFont(cursor.getInt(isFreePackageFontIndex) != 0);
                groupFontItem.setUrlZip(cursor.isNull(urlZipIndex) ? null : cursor.getString(urlZipIndex));
                // The font list is stored as JSON text, and a NULL column reaches fromJson as
                // null.
                groupFontItem.setFonts(FontItemConvert.fromJson(cursor.isNull(fontsIndex) ? null : cursor.getString(fontsIndex)));
                arrayList.add(groupFontItem);
            }
            cursor.close();
            query.release();
            return arrayList;
        } catch (Throwable throwable) {
            cursor.close();
            query.release();
            throw throwable;
        }
    }

    @Override // app.data.dao.GroupFontDao
    public final GroupFontItem getByEventId(int eventId) {
        // One argument slot is requested, matching the single placeholder filled on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupFontItem WHERE eventId=?", 1);
        query.bindLong(1, eventId);
        this.database.assertNotSuspendingTransaction();
        // Stays null when no row matches, so a missing eventId returns null rather than throwing.
        GroupFontItem groupFontItem = null;
        // Left null when the fonts column is NULL, so fromJson receives null in that case.
        String fontsJson = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            int cateFontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cateFont");
            int desFontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desFont");
            int cateFontThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cateFontThumb");
            int isProPackageFontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isProPackageFont");
            int viewAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewAdsToDownloadPackageFont");
            int isFreePackageFontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFreePackageFont");
            int urlZipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlZip");
            int fontsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fonts");
            // Only the first row is mapped; if several rows shared the eventId, the rest would be
            // skipped.
            if (cursor.moveToFirst()) {
                GroupFontItem found = new GroupFontItem();
                found.setEventId(cursor.getInt(eventIdIndex));
                found.setCateFont(cursor.isNull(cateFontIndex) ? null : cursor.getString(cateFontIndex));
                found.setDesFont(cursor.isNull(desFontIndex) ? null : cursor.getString(desFontIndex));
                found.setCateFontThumb(cursor.isNull(cateFontThumbIndex) ? null : cursor.getString(cateFontThumbIndex));
                found.setProPackageFont(cursor.getInt(isProPackageFontIndex) != 0);
                found.setViewAdsToDownloadPackageFont(cursor.getInt(viewAdsIndex) != 0);
                found.setFreePackageFont(cursor.getInt(isFreePackageFontIndex) != 0);
                found.setUrlZip(cursor.isNull(urlZipIndex) ? null : cursor.getString(urlZipIndex));
                if (!cursor.isNull(fontsIndex)) {
                    fontsJson = cursor.getString(fontsIndex);
                }
                found.setFonts(FontItemConvert.fromJson(fontsJson));
                groupFontItem = found;
            }
            cursor.close();
            query.release();
            return groupFontItem;
        } catch (Throwable throwable) {
            cursor.close();
            query.release();
            throw throwable;
        }
    }

    @Override // app.data.dao.GroupFontDao
    public final List<Long> insertAll(List<GroupFontItem> list) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // Because the adapter uses OR REPLACE, an item whose key already exists removes the
            // old row and inserts a new one. Its id is then reported like any other insert.
            List<Long> ids = this.insertReplaceAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.dao.GroupFontDao
    public final int update(GroupFontItem groupFontItem) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        // The transaction makes the write all-or-nothing. The result is the number of rows whose
        // eventId matched, and 0 means nothing was stored.
        roomDatabase.beginTransaction();
        try {
            int updated = this.updateAdapter.handle(groupFontItem) + 0;
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
        }
    }
}
