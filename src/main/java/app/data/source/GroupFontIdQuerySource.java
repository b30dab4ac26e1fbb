/*
 * On subscription, fetches the font group for itemId through the DAO's getByEventId, emits the
 * result once and completes. Nothing is read until something subscribes, and each subscription
 * reads again.
 */
package app.data.source;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class GroupFontIdQuerySource implements ObservableOnSubscribe {

    public final DatabaseHolder holder;
    public final int itemId;

    public GroupFontIdQuerySource(DatabaseHolder holder, int itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(holder.database.getFontGroupDao().getByEventId(itemId));
        emitter.onComplete();
    }

}
