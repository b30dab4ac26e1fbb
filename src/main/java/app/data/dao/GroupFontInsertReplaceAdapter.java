/*
 * Binds one GroupFontItem to a nine-column insert that replaces any row it clashes with.
 * EntityInsertionAdapter compiles createQuery once and calls bind for each item passed to
 * insertAndReturnIdsList, so every column is rewritten from the entity.
 */
package app.data.dao;

import com.albevio.addtextphoto.data.db.convert.Converters;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GroupFontInsertReplaceAdapter extends EntityInsertionAdapter<GroupFontItem> {
    public GroupFontInsertReplaceAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes a clashing row before inserting, so re-inserting an eventId
        // overwrites all its columns instead of failing or being skipped.
        return "INSERT OR REPLACE INTO `GroupFontItem` (`eventId`,`cateFont`,`desFont`,`cateFontThumb`,`isProPackageFont`,`viewAdsToDownloadPackageFont`,`isFreePackageFont`,`urlZip`,`fonts`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholders are 1-based and follow the column list in createQuery(). Each nullable text column has
     * its own null branch, so a null field never reaches g.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, GroupFontItem obj) {
        GroupFontItem groupFontItem = (GroupFontItem) obj;
        // eventId fills the first placeholder, matching its first place in the column list.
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
        // The three flags are written as 1 or 0, and GroupFontDaoImpl reads any nonzero value back
        // as true.
        statement.bindLong(5, groupFontItem.isProPackageFont() ? 1L : 0L);
        statement.bindLong(6, groupFontItem.isViewAdsToDownloadPackageFont() ? 1L : 0L);
        statement.bindLong(7, groupFontItem.isFreePackageFont() ? 1L : 0L);
        if (groupFontItem.getUrlZip() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, groupFontItem.getUrlZip());
        }
        // The font list is serialized to one JSON text value, and a null serialization is stored
        // as SQL NULL.
        String fontsJson = Converters.toJson(groupFontItem.getFonts());
        if (fontsJson == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, fontsJson);
        }
    }
}
