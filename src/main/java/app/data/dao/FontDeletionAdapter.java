package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupFont;

/**
 * Deletes the GroupFont row with the item's eventId; other fields are ignored.
 */
public final class FontDeletionAdapter extends EntityDeletionOrUpdateAdapter<GroupFont> {
    public FontDeletionAdapter(TextOnPhotoDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `GroupFont` WHERE `eventId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GroupFont g) {
        statement.bindLong(1, g.getEventId());
    }
}
