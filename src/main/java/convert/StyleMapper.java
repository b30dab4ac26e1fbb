package convert;

import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.data.db.entity.GroupFont;

import java.util.Calendar;

import app.data.source.DatabaseHolder;
import io.reactivex.functions.Function;

/**
 * Database step after a font package is downloaded and unpacked (DownloadStyleConsumer): marks the
 * package and its fonts downloaded today and stores it; true when the row was updated. kind 2 is
 * the only kind.
 */
public final class StyleMapper implements Function<GroupFont, Boolean> {
    public final DatabaseHolder holder;
    public final int kind;

    public StyleMapper(DatabaseHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Boolean apply(GroupFont group) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        group.setDownloaded(true);
        group.setTimeCreate(today.getTime());
        if (group.getFont() != null) {
            for (Font font : group.getFont()) {
                font.setDownloaded(true);
            }
        }
        return holder.database.getFontGroupDao().update(group) > 0;
    }
}
