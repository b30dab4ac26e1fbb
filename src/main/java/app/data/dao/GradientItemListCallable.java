package app.data.dao;

import android.database.Cursor;

import androidx.room.d0_2;

import com.albevio.addtextphoto.data.db.convert.ItemColorConvert;
import com.albevio.addtextphoto.data.db.entity.GradientItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k1.a_2;
import k1.b_2;

/**
 * Reads every row of the held query into GradientItem objects. The query lives as long as the
 * callable, not just one call.
 */
public final class GradientItemListCallable implements Callable<List<GradientItem>> {

    public final d0_2 query;

    public final GradientItemDaoImpl dao;

    public GradientItemListCallable(GradientItemDaoImpl daoImpl, d0_2 query) {
        this.dao = daoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<GradientItem> call() throws Exception {
        Cursor cursor = b_2.b(this.dao.database, this.query);
        try {
            // Column positions are resolved once before the loop and reused for every row.
            int idIndex = a_2.a(cursor, "id");
            int titleIndex = a_2.a(cursor, "title");
            int colorsIndex = a_2.a(cursor, "colors");
            int sizeIndex = a_2.a(cursor, "size");
            int isProIndex = a_2.a(cursor, "isPro");
            int isFreeIndex = a_2.a(cursor, "isFree");
            int isWatchAdsRewardIndex = a_2.a(cursor, "isWatchAdsReward");
            int isCustomIndex = a_2.a(cursor, "isCustom");
            int dateCreateIndex = a_2.a(cursor, "dateCreate");
            // Presized from the row count. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                GradientItem gradientItem = new GradientItem();
                gradientItem.setId(cursor.getInt(idIndex));
                // The NULL check comes first, so a missing title stays null instead of reaching
                // getString.
                gradientItem.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                gradientItem.setColors(ItemColorConvert.fromJson(cursor.isNull(colorsIndex) ? null : cursor.getString(colorsIndex)));
                gradientItem.setSize(cursor.getInt(sizeIndex));
                // Any non-zero value reads as true, matching the 1/0 the insert adapters write.
                gradientItem.setPro(cursor.getInt(isProIndex) != 0);
                gradientItem.setFree(cursor.getInt(isFreeIndex) != 0);
                gradientItem.setWatchAdsReward(cursor.getInt(isWatchAdsRewardIndex) != 0);
                gradientItem.setCustom(cursor.getInt(isCustomIndex) != 0);
                gradientItem.setDateCreate(cursor.getLong(dateCreateIndex));
                arrayList.add(gradientItem);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.query.release();
    }
}
