/*
 * On subscription, fetches one group sticker by itemId from the group sticker DAO, emits it once
 * and completes. The database read happens on whichever thread subscribes.
 */
package app.data.source;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class IdQuerySource implements ObservableOnSubscribe {

    public final DatabaseHolder holder;
    public final int itemId;

    public IdQuerySource(DatabaseHolder holder, int itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(holder.database.getGroupStickerDao().getStickerById(itemId));
        emitter.onComplete();
    }

}
