package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

/**
 * Rewrites every column of the GroupSticker row whose eventId equals the item's.
 */
public final class StickerUpdateAdapter extends EntityDeletionOrUpdateAdapter<GroupSticker> {
    public StickerUpdateAdapter(TextOnPhotoDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `GroupSticker` SET `eventId` = ?,`urlPreview` = ?,`number` = ?,`stickerArrayList` = ?,`urlIconTop` = ?,`pathDownloadPerSticker` = ?,`idBegin` = ?,`idEnd` = ?,`idViewAds` = ?,`imgType` = ?,`id` = ?,`eventName` = ?,`urlThumb` = ?,`isPro` = ?,`urlZip` = ?,`isDownloaded` = ?,`timeCreate` = ? WHERE `eventId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GroupSticker g) {
        StickerInsertionAdapter.bindColumns(statement, g);
        statement.bindLong(18, g.getEventId());
    }
}
