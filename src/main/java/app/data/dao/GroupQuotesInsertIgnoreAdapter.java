package app.data.dao;

import androidx.emoji2.text.flatbuffer.d_2;
import androidx.room.h_2;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;

import l1.f_2;

/**
 * Binds one GroupQuotes through its public fields. A conflicting row is skipped, and the stored
 * row stays unchanged.
 */
public final class GroupQuotesInsertIgnoreAdapter extends h_2 {
    public GroupQuotesInsertIgnoreAdapter(TextOnPhotoDatabase textOnPhotoDatabase) {
        super(textOnPhotoDatabase, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR IGNORE INTO `GroupQuotes` (`eventId`,`eventName`,`list`) VALUES (?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        GroupQuotes groupQuotes = (GroupQuotes) obj;
        statement.o(1, groupQuotes.eventId);
        String eventName = groupQuotes.eventName;
        if (eventName == null) {
            statement.u(2);
        } else {
            statement.g(2, eventName);
        }
        // A null result from d_2.g takes the u(3) branch instead of g(3).
        String listJson = d_2.g(groupQuotes.list);
        if (listJson == null) {
            statement.u(3);
        } else {
            statement.g(3, listJson);
        }
    }
}
