/*
 * On subscription, deletes the palette item through the palette DAO, then emits true and
 * completes. Because subscribe declares Exception, a failing delete propagates out of it; under
 * Observable.create it arrives as onError, and true is not emitted.
 */
package app.data.source;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.albevio.addtextphoto.data.db.entity.PaletteItem;

public final class PaletteItemDeleteSource implements ObservableOnSubscribe<Boolean> {

    public final DatabaseHolder holder;
    public final PaletteItem paletteItem;

    public PaletteItemDeleteSource(DatabaseHolder holder, PaletteItem item) {
        this.holder = holder;
        this.paletteItem = item;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        holder.database.getPaletteDao().delete(paletteItem);
        emitter.onNext(true);
        emitter.onComplete();
    }

}
