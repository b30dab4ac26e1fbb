package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.convert.Converters;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

/**
 * Writes all 17 GroupSticker columns; a row with the same eventId is replaced.
 */
public final class StickerInsertionAdapter extends EntityInsertionAdapter<GroupSticker> {
    public StickerInsertionAdapter(TextOnPhotoDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `GroupSticker` (`eventId`,`urlPreview`,`number`,`stickerArrayList`,`urlIconTop`,`pathDownloadPerSticker`,`idBegin`,`idEnd`,`idViewAds`,`imgType`,`id`,`eventName`,`urlThumb`,`isPro`,`urlZip`,`isDownloaded`,`timeCreate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GroupSticker g) {
        bindColumns(statement, g);
    }

    /** Binds placeholders 1 to 17 in the column order of the INSERT and of the UPDATE's SET list. */
    static void bindColumns(SupportSQLiteStatement st, GroupSticker g) {
        st.bindLong(1, g.getEventId());
        text(st, 2, g.getUrlPreview());
        st.bindLong(3, g.getNumber());
        text(st, 4, Converters.toJson(g.stickerArrayList));
        text(st, 5, g.getUrlIconTop());
        text(st, 6, g.getPathDownloadPerSticker());
        st.bindLong(7, g.getIdBegin());
        st.bindLong(8, g.getIdEnd());
        text(st, 9, Converters.toJson(g.idViewAds));
        text(st, 10, g.getImgType());
        st.bindLong(11, g.getId());
        text(st, 12, g.getEventName());
        text(st, 13, g.getUrlThumb());
        st.bindLong(14, g.isPro() ? 1L : 0L);
        text(st, 15, g.getUrlZip());
        st.bindLong(16, g.isDownloaded() ? 1L : 0L);
        Long time = Converters.toTimestamp(g.getTimeCreate());
        if (time == null) st.bindNull(17); else st.bindLong(17, time);
    }

    static void text(SupportSQLiteStatement st, int index, String value) {
        if (value == null) st.bindNull(index); else st.bindString(index, value);
    }
}
