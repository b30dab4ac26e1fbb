package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;

/**
 * Deletes the GroupSticker row with the given eventId.
 */
public final class DeleteStickerByIdStatement extends SharedSQLiteStatement {
    public DeleteStickerByIdStatement(TextOnPhotoDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM GroupSticker WHERE eventId = ?";
    }
}
