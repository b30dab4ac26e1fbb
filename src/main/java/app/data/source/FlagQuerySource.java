package app.data.source;

import reactive.Emitter;
import reactive.EmittingTask;

/**
 * The flag is always true, so this only ever emits findByFlag(true), then completes.
 */
public final class FlagQuerySource implements EmittingTask {

    public final DatabaseHolder holder;
    public final boolean flag;

    public FlagQuerySource(DatabaseHolder holder) {
        this.holder = holder;
        flag = true;
    }

    @Override
    public void subscribe(Emitter emitter) {
        emitter.onNext(holder.database.getStickerDao().findByFlag(flag));
        emitter.onComplete();
    }
}
