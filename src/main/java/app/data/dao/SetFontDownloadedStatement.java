package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;

/**
 * Sets the downloaded flag of one GroupFont row.
 */
public final class SetFontDownloadedStatement extends SharedSQLiteStatement {
    public SetFontDownloadedStatement(TextOnPhotoDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE GroupFont SET isDownloaded = ? WHERE eventId = ?";
    }
}
