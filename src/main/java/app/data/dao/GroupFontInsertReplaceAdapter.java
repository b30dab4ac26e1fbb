package app.data.dao;

import androidx.emoji2.text.flatbuffer.d_2;
import androidx.room.RoomDatabase;
import androidx.room.h_2;

import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import l1.f_2;

/**
 * Binds one GroupFontItem to the REPLACE statement. An existing row with the same key is replaced,
 * with all nine columns taken from the item.
 */
public final class GroupFontInsertReplaceAdapter extends h_2 {
    public GroupFontInsertReplaceAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `GroupFontItem` (`eventId`,`cateFont`,`desFont`,`cateFontThumb`,`isProPackageFont`,`viewAdsToDownloadPackageFont`,`isFreePackageFont`,`urlZip`,`fonts`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholders are 1-based and follow the column list in c(). Each nullable text column has
     * its own null branch, so a null field never reaches g.
     */
    @Override
    public final void e(f_2 statement, Object obj) {
        GroupFontItem groupFontItem = (GroupFontItem) obj;
        statement.o(1, groupFontItem.getEventId());
        if (groupFontItem.getCateFont() == null) {
            statement.u(2);
        } else {
            statement.g(2, groupFontItem.getCateFont());
        }
        if (groupFontItem.getDesFont() == null) {
            statement.u(3);
        } else {
            statement.g(3, groupFontItem.getDesFont());
        }
        if (groupFontItem.getCateFontThumb() == null) {
            statement.u(4);
        } else {
            statement.g(4, groupFontItem.getCateFontThumb());
        }
        // Flags are written as 1 or 0, and the readers treat any non-zero value as true.
        statement.o(5, groupFontItem.isProPackageFont() ? 1L : 0L);
        statement.o(6, groupFontItem.isViewAdsToDownloadPackageFont() ? 1L : 0L);
        statement.o(7, groupFontItem.isFreePackageFont() ? 1L : 0L);
        if (groupFontItem.getUrlZip() == null) {
            statement.u(8);
        } else {
            statement.g(8, groupFontItem.getUrlZip());
        }
        String fontsJson = d_2.g(groupFontItem.getFonts());
        if (fontsJson == null) {
            statement.u(9);
        } else {
            statement.g(9, fontsJson);
        }
    }
}
