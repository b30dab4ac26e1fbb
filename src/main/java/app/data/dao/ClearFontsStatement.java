/*
 * Holds a Room shared statement whose query deletes every row of the GroupFont table whenever it
 * is executed.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;

public final class ClearFontsStatement extends SharedSQLiteStatement {
    public ClearFontsStatement(TextOnPhotoDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM GroupFont";
    }
}
