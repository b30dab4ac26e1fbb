package transform;

import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.utils.CommonUtils;

import app.data.source.DatabaseHolder;
import io.reactivex.functions.Function;

/**
 * Database step after a sticker package is downloaded and unpacked (DownloadStyleConsumer,
 * DownloadDialogHandler): the group and each of its stickers are flagged downloaded today before
 * the insert, so the stored rows carry the flag; true when the insert gave a row id. kind 4 is the
 * only kind.
 */
public final class StickerMapper implements Function<GroupSticker, Boolean> {
    public final DatabaseHolder holder;
    public final int kind;

    public StickerMapper(DatabaseHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Boolean apply(GroupSticker groupSticker) {
        groupSticker.setDownloaded(true);
        groupSticker.setTimeCreate(CommonUtils.getTodayDate());
        for (Sticker sticker : groupSticker.getStickerArrayList()) {
            sticker.setDownloaded(true);
        }
        return holder.database.getGroupStickerDao().insert(groupSticker) > 0;
    }
}
