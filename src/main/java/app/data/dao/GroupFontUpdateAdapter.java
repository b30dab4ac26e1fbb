package app.data.dao;

import androidx.emoji2.text.flatbuffer.d_2;
import androidx.room.RoomDatabase;
import androidx.room.h_2;

import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import l1.f_2;

/**
 * Rewrites every column of the row whose eventId equals the item's. OR ABORT makes a constraint
 * violation abort the statement.
 */
public final class GroupFontUpdateAdapter extends h_2 {
    public GroupFontUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `GroupFontItem` SET `eventId` = ?,`cateFont` = ?,`desFont` = ?,`cateFontThumb` = ?,`isProPackageFont` = ?,`viewAdsToDownloadPackageFont` = ?,`isFreePackageFont` = ?,`urlZip` = ?,`fonts` = ? WHERE `eventId` = ?";
    }

    /**
     * Placeholders 1 to 9 follow the SET list, and placeholder 10 is the WHERE key.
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
        // The key is bound twice from the same getter, so this update cannot move a row to a new
        // eventId. An item whose eventId is not stored matches nothing.
        statement.o(10, groupFontItem.getEventId());
    }
}
