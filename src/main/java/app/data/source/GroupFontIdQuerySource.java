package app.data.source;

import reactive.Emitter;
import reactive.EmittingTask;

public final class GroupFontIdQuerySource implements EmittingTask {

    public final DatabaseHolder holder;
    public final int itemId;

    public GroupFontIdQuerySource(DatabaseHolder holder, int itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public void subscribe(Emitter emitter) {
        emitter.onNext(holder.database.getFontGroupDao().findById(itemId));
        emitter.onComplete();
    }

}
