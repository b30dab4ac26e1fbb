/*
 * Maps every PaletteItem row into entity objects for the LiveData built by
 * PaletteDaoImpl.observeAll. The invalidation tracker calls call() again after each change to the
 * table, reusing the single query held here. Columns are found by name, so their order in the
 * table does not matter. The cursor is closed after each run, while the query is released only in
 * finalize.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.albevio.addtextphoto.data.db.convert.ItemColorConvert;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PaletteListCallable implements Callable<List<PaletteItem>> {

    public final RoomSQLiteQuery query;

    public final PaletteDaoImpl dao;

    public PaletteListCallable(PaletteDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.dao = daoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<PaletteItem> call() throws Exception {
        // Uses the DAO's database, the same instance its delete and insert write to.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Throws if any of the nine columns is missing, before any row is mapped.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int colorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int isProIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPro");
            int isFreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFree");
            int isWatchAdsRewardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWatchAdsReward");
            int isCustomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustom");
            int dateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreate");
            // Sized from the row count, so an empty table yields an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                PaletteItem paletteItem = new PaletteItem();
                paletteItem.setId(cursor.getInt(idIndex));
                paletteItem.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                // A NULL colors column reaches fromJson as null.
                paletteItem.setColors(ItemColorConvert.fromJson(cursor.isNull(colorsIndex) ? null : cursor.getString(colorsIndex)));
                paletteItem.setSize(cursor.getInt(sizeIndex));
                // Any nonzero integer counts as true, matching the 1 or 0 the insert adapters
                // write.
                paletteItem.setPro(cursor.getInt(isProIndex) != 0);
                paletteItem.setFree(cursor.getInt(isFreeIndex) != 0);
                paletteItem.setWatchAdsReward(cursor.getInt(isWatchAdsRewardIndex) != 0);
                paletteItem.setCustom(cursor.getInt(isCustomIndex) != 0);
                paletteItem.setDateCreate(cursor.getLong(dateCreateIndex));
                arrayList.add(paletteItem);
            }
            return arrayList;
        } finally {
            // Only the cursor is closed, because the query must survive for the next reload.
            cursor.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.query.release();
    }
}
