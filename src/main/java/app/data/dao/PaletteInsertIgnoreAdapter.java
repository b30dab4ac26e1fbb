package app.data.dao;

import androidx.emoji2.text.flatbuffer.d_2;
import androidx.room.h_2;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import l1.f_2;

/**
 * Binds one PaletteItem to the IGNORE statement. An item that conflicts with a stored row is
 * skipped, and the stored row stays unchanged.
 */
public final class PaletteInsertIgnoreAdapter extends h_2 {
    public PaletteInsertIgnoreAdapter(TextOnPhotoDatabase textOnPhotoDatabase) {
        super(textOnPhotoDatabase, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR IGNORE INTO `PaletteItem` (`id`,`title`,`colors`,`size`,`isPro`,`isFree`,`isWatchAdsReward`,`isCustom`,`dateCreate`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder numbers are 1-based and follow the column list in c(), so reordering columns
     * there means renumbering every bind below.
     */
    @Override
    public final void e(f_2 statement, Object obj) {
        PaletteItem paletteItem = (PaletteItem) obj;
        statement.o(1, paletteItem.getId());
        if (paletteItem.getTitle() == null) {
            statement.u(2);
        } else {
            statement.g(2, paletteItem.getTitle());
        }
        String colorsJson = d_2.g(paletteItem.getColors());
        if (colorsJson == null) {
            statement.u(3);
        } else {
            statement.g(3, colorsJson);
        }
        statement.o(4, paletteItem.getSize());
        // Booleans are written as 1 or 0, and the readers treat any non-zero value as true.
        statement.o(5, paletteItem.isPro() ? 1L : 0L);
        statement.o(6, paletteItem.isFree() ? 1L : 0L);
        statement.o(7, paletteItem.isWatchAdsReward() ? 1L : 0L);
        statement.o(8, paletteItem.isCustom() ? 1L : 0L);
        statement.o(9, paletteItem.getDateCreate());
    }
}
