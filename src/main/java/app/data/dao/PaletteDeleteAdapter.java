/*
 * Removes the PaletteItem row whose id equals the passed item's id. Only the id is bound, so an
 * item with just its id set is enough, and handle reports 0 when no row has that id.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaletteDeleteAdapter extends EntityDeletionOrUpdateAdapter<PaletteItem> {
    public PaletteDeleteAdapter(TextOnPhotoDatabase textOnPhotoDatabase) {
        super(textOnPhotoDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `PaletteItem` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PaletteItem obj) {
        statement.bindLong(1, ((PaletteItem) obj).getId());
    }
}
