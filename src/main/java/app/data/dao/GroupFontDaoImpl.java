package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.d0_2;

import com.albevio.addtextphoto.data.db.convert.FontItemConvert;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import java.util.ArrayList;
import java.util.List;

import k1.a_2;
import k1.b_2;

/**
 * Reads and writes GroupFontItem rows. Each read builds its own query and releases it before
 * returning.
 */
public final class GroupFontDaoImpl implements GroupFontDao {

    public final RoomDatabase database;

    public final GroupFontInsertReplaceAdapter insertReplaceAdapter;

    public final GroupFontUpdateAdapter updateAdapter;

    public GroupFontDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertReplaceAdapter = new GroupFontInsertReplaceAdapter(roomDatabase);
        this.updateAdapter = new GroupFontUpdateAdapter(roomDatabase);
    }

    @Override // app.data.dao.GroupFontDao
    public final ArrayList getAll() {
        d0_2 query = d0_2.e(0, "SELECT * FROM GroupFontItem");
        this.database.b();
        Cursor cursor = b_2.b(this.database, query);
        try {
            int eventIdIndex = a_2.a(cursor, "eventId");
            int cateFontIndex = a_2.a(cursor, "cateFont");
            int desFontIndex = a_2.a(cursor, "desFont");
            int cateFontThumbIndex = a_2.a(cursor, "cateFontThumb");
            int isProPackageFontIndex = a_2.a(cursor, "isProPackageFont");
            int viewAdsIndex = a_2.a(cursor, "viewAdsToDownloadPackageFont");
            int isFreePackageFontIndex = a_2.a(cursor, "isFreePackageFont");
            int urlZipIndex = a_2.a(cursor, "urlZip");
            int fontsIndex = a_2.a(cursor, "fonts");
            // Presized from the row count. No rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                GroupFontItem groupFontItem = new GroupFontItem();
                groupFontItem.setEventId(cursor.getInt(eventIdIndex));
                groupFontItem.setCateFont(cursor.isNull(cateFontIndex) ? null : cursor.getString(cateFontIndex));
                groupFontItem.setDesFont(cursor.isNull(desFontIndex) ? null : cursor.getString(desFontIndex));
                groupFontItem.setCateFontThumb(cursor.isNull(cateFontThumbIndex) ? null : cursor.getString(cateFontThumbIndex));
                // Any non-zero flag reads as true, matching the 1/0 the adapters write.
                groupFontItem.setProPackageFont(cursor.getInt(isProPackageFontIndex) != 0);
                groupFontItem.setViewAdsToDownloadPackageFont(cursor.getInt(viewAdsIndex) != 0);
                groupFontItem.setFreePackageFont(cursor.getInt(isFreePackageFontIndex) != 0);
                groupFontItem.setUrlZip(cursor.isNull(urlZipIndex) ? null : cursor.getString(urlZipIndex));
                // A NULL fonts column passes null to the converter.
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
        d0_2 query = d0_2.e(1, "SELECT * FROM GroupFontItem WHERE eventId=?");
        query.o(1, eventId);
        this.database.b();
        GroupFontItem groupFontItem = null;
        String fontsJson = null;
        Cursor cursor = b_2.b(this.database, query);
        try {
            int eventIdIndex = a_2.a(cursor, "eventId");
            int cateFontIndex = a_2.a(cursor, "cateFont");
            int desFontIndex = a_2.a(cursor, "desFont");
            int cateFontThumbIndex = a_2.a(cursor, "cateFontThumb");
            int isProPackageFontIndex = a_2.a(cursor, "isProPackageFont");
            int viewAdsIndex = a_2.a(cursor, "viewAdsToDownloadPackageFont");
            int isFreePackageFontIndex = a_2.a(cursor, "isFreePackageFont");
            int urlZipIndex = a_2.a(cursor, "urlZip");
            int fontsIndex = a_2.a(cursor, "fonts");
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
                // fontsJson stays null for a NULL column, and the converter is still called with
                // it.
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
        this.database.b();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.c();
        try {
            List<Long> ids = this.insertReplaceAdapter.h(list);
            this.database.o();
            return ids;
        } finally {
            this.database.k();
        }
    }

    @Override // app.data.dao.GroupFontDao
    public final int update(GroupFontItem groupFontItem) {
        this.database.b();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.c();
        try {
            int updated = this.updateAdapter.f(groupFontItem) + 0;
            this.database.o();
            return updated;
        } finally {
            this.database.k();
        }
    }
}
