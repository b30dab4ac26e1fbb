package app.data.source;

import reactive.Emitter;
import reactive.EmittingTask;

/**
 * Emits the sticker DAO's findById result for itemId once, then completes.
 */
public final class IdQuerySource implements EmittingTask {

    public final DatabaseHolder holder;
    public final int itemId;

    public IdQuerySource(DatabaseHolder holder, int itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public void subscribe(Emitter emitter) {
        emitter.onNext(holder.database.getStickerDao().findById(itemId));
        emitter.onComplete();
    }

}
