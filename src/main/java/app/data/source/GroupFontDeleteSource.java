/*
 * On subscription, deletes the given font group through the font group DAO, then emits true and
 * completes. If delete throws, true is never emitted; when used with Observable.create, the
 * exception reaches subscribers as onError.
 */
package app.data.source;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.albevio.addtextphoto.data.db.entity.GroupFont;

public final class GroupFontDeleteSource implements ObservableOnSubscribe {

    public final DatabaseHolder holder;
    public final GroupFont groupFont;

    public GroupFontDeleteSource(DatabaseHolder holder, GroupFont groupFont) {
        this.holder = holder;
        this.groupFont = groupFont;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        holder.database.getFontGroupDao().delete(groupFont);
        emitter.onNext(true);
        emitter.onComplete();
    }

}
