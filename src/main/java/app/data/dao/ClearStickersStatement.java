package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;

/**
 * Deletes every GroupSticker row.
 */
public final class ClearStickersStatement extends SharedSQLiteStatement {
    public ClearStickersStatement(TextOnPhotoDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM GroupSticker";
    }
}
