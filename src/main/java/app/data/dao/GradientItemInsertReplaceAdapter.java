package app.data.dao;

import androidx.emoji2.text.flatbuffer.d_2;
import androidx.room.h_2;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GradientItem;

import l1.f_2;

/**
 * Binds one GradientItem to the REPLACE statement. An item whose key already exists replaces the
 * whole stored row.
 */
public final class GradientItemInsertReplaceAdapter extends h_2 {
    public GradientItemInsertReplaceAdapter(TextOnPhotoDatabase textOnPhotoDatabase) {
        super(textOnPhotoDatabase, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `GradientItem` (`id`,`title`,`colors`,`size`,`isPro`,`isFree`,`isWatchAdsReward`,`isCustom`,`dateCreate`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder numbers are 1-based and follow the column list in c(), so reordering columns
     * there means renumbering every bind below.
     */
    @Override
    public final void e(f_2 statement, Object obj) {
        GradientItem gradientItem = (GradientItem) obj;
        statement.o(1, gradientItem.getId());
        if (gradientItem.getTitle() == null) {
            statement.u(2);
        } else {
            statement.g(2, gradientItem.getTitle());
        }
        // A null result takes the u(3) branch, mirroring the readers' isNull check on this column.
        String colorsJson = d_2.g(gradientItem.getColors());
        if (colorsJson == null) {
            statement.u(3);
        } else {
            statement.g(3, colorsJson);
        }
        statement.o(4, gradientItem.getSize());
        // Booleans are written as 1 or 0, and the readers treat any non-zero value as true.
        statement.o(5, gradientItem.isPro() ? 1L : 0L);
        statement.o(6, gradientItem.isFree() ? 1L : 0L);
        statement.o(7, gradientItem.isWatchAdsReward() ? 1L : 0L);
        statement.o(8, gradientItem.isCustom() ? 1L : 0L);
        statement.o(9, gradientItem.getDateCreate());
    }
}
