/*
 * Binds one GroupQuotes to a three-column INSERT OR IGNORE, reading the entity's public fields
 * directly. A row whose key already exists keeps its stored values, and the new ones are dropped.
 */
package app.data.dao;

import com.albevio.addtextphoto.data.db.convert.Converters;
import androidx.room.EntityInsertionAdapter;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GroupQuotesInsertIgnoreAdapter extends EntityInsertionAdapter<GroupQuotes> {
    public GroupQuotesInsertIgnoreAdapter(TextOnPhotoDatabase textOnPhotoDatabase) {
        super(textOnPhotoDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, an existing key leaves the stored row as it is, and that item's reported
        // row id is -1.
        return "INSERT OR IGNORE INTO `GroupQuotes` (`eventId`,`eventName`,`list`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GroupQuotes obj) {
        GroupQuotes groupQuotes = (GroupQuotes) obj;
        // eventId fills placeholder 1, matching its first place in the column list.
        statement.bindLong(1, groupQuotes.eventId);
        String eventName = groupQuotes.eventName;
        if (eventName == null) {
            statement.bindNull(2);
        } else {
            // A null eventName takes the bindNull branch above, so only non-null names are bound
            // as text.
            statement.bindString(2, eventName);
        }
        // A null result from toJson takes the bindNull(3) branch instead of bindString(3).
        String listJson = Converters.toJson(groupQuotes.list);
        if (listJson == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, listJson);
        }
    }
}
