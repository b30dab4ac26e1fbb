package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupFont;

/**
 * Rewrites every column of the GroupFont row whose eventId equals the item's.
 */
public final class FontUpdateAdapter extends EntityDeletionOrUpdateAdapter<GroupFont> {
    public FontUpdateAdapter(TextOnPhotoDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `GroupFont` SET `eventId` = ?,`font` = ?,`id` = ?,`eventName` = ?,`urlThumb` = ?,`isPro` = ?,`urlZip` = ?,`isDownloaded` = ?,`timeCreate` = ? WHERE `eventId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GroupFont g) {
        FontInsertionAdapter.bindColumns(statement, g);
        statement.bindLong(10, g.getEventId());
    }
}
