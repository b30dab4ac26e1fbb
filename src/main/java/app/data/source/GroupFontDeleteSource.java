package app.data.source;

import reactive.Emitter;
import reactive.EmittingTask;

import com.albevio.addtextphoto.data.db.entity.GroupFont;

public final class GroupFontDeleteSource implements EmittingTask {

    public final DatabaseHolder holder;
    public final GroupFont groupFont;

    public GroupFontDeleteSource(DatabaseHolder holder, GroupFont groupFont) {
        this.holder = holder;
        this.groupFont = groupFont;
    }

    @Override
    public void subscribe(Emitter emitter) {
        holder.database.getFontGroupDao().delete(groupFont);
        emitter.onNext(true);
        emitter.onComplete();
    }

}
