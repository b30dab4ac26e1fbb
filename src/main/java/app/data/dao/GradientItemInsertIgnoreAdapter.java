/*
 * Binds one GradientItem to a nine-column insert that SQLite skips when the row would clash with
 * an existing key. EntityInsertionAdapter compiles the text from createQuery and then calls bind
 * once per item before running the insert.
 */
package app.data.dao;

import com.albevio.addtextphoto.data.db.convert.Converters;
import androidx.room.EntityInsertionAdapter;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GradientItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GradientItemInsertIgnoreAdapter extends EntityInsertionAdapter<GradientItem> {
    public GradientItemInsertIgnoreAdapter(TextOnPhotoDatabase textOnPhotoDatabase) {
        super(textOnPhotoDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, a row whose id already exists keeps its stored values and the new ones
        // are dropped. The row id reported for that item is then -1 rather than its id.
        return "INSERT OR IGNORE INTO `GradientItem` (`id`,`title`,`colors`,`size`,`isPro`,`isFree`,`isWatchAdsReward`,`isCustom`,`dateCreate`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder numbers are 1-based and follow the column list in createQuery(), so reordering columns
     * there means renumbering every bind below.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, GradientItem obj) {
        GradientItem gradientItem = (GradientItem) obj;
        statement.bindLong(1, gradientItem.getId());
        if (gradientItem.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, gradientItem.getTitle());
        }
        // The color list is stored as one text column, and a null from toJson becomes SQL NULL.
        String colorsJson = Converters.toJson(gradientItem.getColors());
        if (colorsJson == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, colorsJson);
        }
        statement.bindLong(4, gradientItem.getSize());
        // Booleans are stored as 1 or 0, and the list callable reads any nonzero value back as
        // true.
        statement.bindLong(5, gradientItem.isPro() ? 1L : 0L);
        statement.bindLong(6, gradientItem.isFree() ? 1L : 0L);
        statement.bindLong(7, gradientItem.isWatchAdsReward() ? 1L : 0L);
        statement.bindLong(8, gradientItem.isCustom() ? 1L : 0L);
        statement.bindLong(9, gradientItem.getDateCreate());
    }
}
