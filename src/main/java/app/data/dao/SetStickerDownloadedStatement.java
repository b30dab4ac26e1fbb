package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;

/**
 * Sets the downloaded flag of one GroupSticker row.
 */
public final class SetStickerDownloadedStatement extends SharedSQLiteStatement {
    public SetStickerDownloadedStatement(TextOnPhotoDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE GroupSticker SET isDownloaded = ? WHERE eventId = ?";
    }
}
