/*
 * Binds one GroupFontItem to an UPDATE that rewrites every column of the row with the same
 * eventId. EntityDeletionOrUpdateAdapter.handle compiles createQuery, calls bind, runs the
 * statement and returns the changed-row count that GroupFontDaoImpl.update passes back. A missing
 * eventId changes nothing and inserts nothing.
 */
package app.data.dao;

import com.albevio.addtextphoto.data.db.convert.Converters;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GroupFontUpdateAdapter extends EntityDeletionOrUpdateAdapter<GroupFontItem> {
    public GroupFontUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Because SET writes
        // back the same eventId that WHERE matches on, the key itself never changes.
        return "UPDATE OR ABORT `GroupFontItem` SET `eventId` = ?,`cateFont` = ?,`desFont` = ?,`cateFontThumb` = ?,`isProPackageFont` = ?,`viewAdsToDownloadPackageFont` = ?,`isFreePackageFont` = ?,`urlZip` = ?,`fonts` = ? WHERE `eventId` = ?";
    }

    /**
     * Ten placeholders: the first nine follow the SET order and the tenth is the WHERE key, so
     * eventId is bound twice. For eventId 7 the statement becomes SET eventId = 7, … WHERE eventId
     * = 7.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, GroupFontItem obj) {
        GroupFontItem groupFontItem = (GroupFontItem) obj;
        statement.bindLong(1, groupFontItem.getEventId());
        if (groupFontItem.getCateFont() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, groupFontItem.getCateFont());
        }
        if (groupFontItem.getDesFont() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, groupFontItem.getDesFont());
        }
        if (groupFontItem.getCateFontThumb() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, groupFontItem.getCateFontThumb());
        }
        statement.bindLong(5, groupFontItem.isProPackageFont() ? 1L : 0L);
        statement.bindLong(6, groupFontItem.isViewAdsToDownloadPackageFont() ? 1L : 0L);
        statement.bindLong(7, groupFontItem.isFreePackageFont() ? 1L : 0L);
        if (groupFontItem.getUrlZip() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, groupFontItem.getUrlZip());
        }
        // A null JSON result from toJson stores SQL NULL in the fonts column.
        String fontsJson = Converters.toJson(groupFontItem.getFonts());
        if (fontsJson == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, fontsJson);
        }
        // Bound last because the WHERE clause comes after the nine SET assignments in the
        // statement text.
        statement.bindLong(10, groupFontItem.getEventId());
    }
}
