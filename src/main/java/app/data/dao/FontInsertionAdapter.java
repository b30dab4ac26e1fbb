package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.convert.Converters;
import com.albevio.addtextphoto.data.db.entity.GroupFont;

/**
 * Writes all 9 GroupFont columns; a row with the same eventId is replaced.
 */
public final class FontInsertionAdapter extends EntityInsertionAdapter<GroupFont> {
    public FontInsertionAdapter(TextOnPhotoDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `GroupFont` (`eventId`,`font`,`id`,`eventName`,`urlThumb`,`isPro`,`urlZip`,`isDownloaded`,`timeCreate`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GroupFont g) {
        bindColumns(statement, g);
    }

    /** Binds placeholders 1 to 9 in the column order of the INSERT and of the UPDATE's SET list. */
    static void bindColumns(SupportSQLiteStatement st, GroupFont g) {
        st.bindLong(1, g.getEventId());
        StickerInsertionAdapter.text(st, 2, Converters.toJson(g.getFont()));
        st.bindLong(3, g.getId());
        StickerInsertionAdapter.text(st, 4, g.getEventName());
        StickerInsertionAdapter.text(st, 5, g.getUrlThumb());
        st.bindLong(6, g.isPro() ? 1L : 0L);
        StickerInsertionAdapter.text(st, 7, g.getUrlZip());
        st.bindLong(8, g.isDownloaded() ? 1L : 0L);
        Long time = Converters.toTimestamp(g.getTimeCreate());
        if (time == null) st.bindNull(9); else st.bindLong(9, time);
    }
}
