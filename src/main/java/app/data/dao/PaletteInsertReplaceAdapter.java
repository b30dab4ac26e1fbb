package app.data.dao;

import com.albevio.addtextphoto.data.db.convert.Converters;
import androidx.room.EntityInsertionAdapter;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one PaletteItem to a nine-column insert that overwrites any row clashing on a unique key.
 * EntityInsertionAdapter compiles the statement once and binds each item in turn.
 */
public final class PaletteInsertReplaceAdapter extends EntityInsertionAdapter<PaletteItem> {
    public PaletteInsertReplaceAdapter(TextOnPhotoDatabase textOnPhotoDatabase) {
        super(textOnPhotoDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE removes the clashing row first, so a stored id has all nine columns rewritten
        // from the new item rather than kept.
        return "INSERT OR REPLACE INTO `PaletteItem` (`id`,`title`,`colors`,`size`,`isPro`,`isFree`,`isWatchAdsReward`,`isCustom`,`dateCreate`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder numbers are 1-based and follow the column list in createQuery(), so reordering columns
     * there means renumbering every bind below.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, PaletteItem obj) {
        // Called once per item by EntityInsertionAdapter before the compiled insert runs.
        PaletteItem paletteItem = (PaletteItem) obj;
        statement.bindLong(1, paletteItem.getId());
        if (paletteItem.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, paletteItem.getTitle());
        }
        // A null JSON result for the colors is stored as SQL NULL.
        String colorsJson = Converters.toJson(paletteItem.getColors());
        if (colorsJson == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, colorsJson);
        }
        statement.bindLong(4, paletteItem.getSize());
        // True is stored as 1 and false as 0; readers treat any nonzero value as true.
        statement.bindLong(5, paletteItem.isPro() ? 1L : 0L);
        statement.bindLong(6, paletteItem.isFree() ? 1L : 0L);
        statement.bindLong(7, paletteItem.isWatchAdsReward() ? 1L : 0L);
        statement.bindLong(8, paletteItem.isCustom() ? 1L : 0L);
        statement.bindLong(9, paletteItem.getDateCreate());
    }
}
