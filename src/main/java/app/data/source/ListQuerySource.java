package app.data.source;

import reactive.Emitter;
import reactive.EmittingTask;

import java.util.List;

public final class ListQuerySource implements EmittingTask {

    public final DatabaseHolder holder;
    public final List items;

    public ListQuerySource(DatabaseHolder holder, List items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void subscribe(Emitter emitter) {
        emitter.onNext(holder.database.getQuotesDao().query(items));
        emitter.onComplete();
    }

}
