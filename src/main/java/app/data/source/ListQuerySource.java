/*
 * On subscription, inserts every entry of items through the quotes DAO's insertAll, emits whatever
 * insertAll returns and completes. It writes rather than queries, and it runs the insert again on
 * every subscription.
 */
package app.data.source;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class ListQuerySource implements ObservableOnSubscribe {

    public final DatabaseHolder holder;
    public final List items;

    public ListQuerySource(DatabaseHolder holder, List items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(holder.database.getQuotesDao().insertAll(items));
        emitter.onComplete();
    }

}
