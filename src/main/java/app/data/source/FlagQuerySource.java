/*
 * On subscription, reads the group stickers matching flag (which the constructor always sets to
 * true) from the group sticker DAO, emits that result once and completes; the query runs on the
 * subscribing thread.
 */
package app.data.source;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FlagQuerySource implements ObservableOnSubscribe {

    public final DatabaseHolder holder;
    public final boolean flag;

    public FlagQuerySource(DatabaseHolder holder) {
        this.holder = holder;
        flag = true;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(holder.database.getGroupStickerDao().getStickersByFlag(flag));
        emitter.onComplete();
    }
}
