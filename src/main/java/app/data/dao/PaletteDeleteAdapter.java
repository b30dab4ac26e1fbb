package app.data.dao;

import androidx.room.h_2;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import l1.f_2;

/**
 * Deletes by id only. The item's other fields do not affect which row goes, and an unknown id
 * matches nothing.
 */
public final class PaletteDeleteAdapter extends h_2 {
    public PaletteDeleteAdapter(TextOnPhotoDatabase textOnPhotoDatabase) {
        super(textOnPhotoDatabase, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `PaletteItem` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        statement.o(1, ((PaletteItem) obj).getId());
    }
}
