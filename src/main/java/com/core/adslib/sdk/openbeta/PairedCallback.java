/*
 * Serves as three unrelated callbacks, casting its two stored values for each interface. As an
 * error consumer it forwards to AppOpenManager.onCountdownError. As a Firebase deferred handler it
 * runs two handlers in turn. As an Observable source it saves a font's downloaded flag into its
 * group record and may mark the group's pack as downloaded.
 */
package com.core.adslib.sdk.openbeta;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;
import com.albevio.addtextphoto.utils.CommonUtils;

import app.data.source.DatabaseHolder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Callback holding two values whose meaning depends on the implemented interface.
 */
public final class PairedCallback implements Consumer<Object>, Deferred.DeferredHandler<Object>, ObservableOnSubscribe<Object> {
    public final Object first;
    public final Object second;

    public PairedCallback(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(final Object o) {
        // first must be the AppOpenManager, second the countdown listener, and the consumed value
        // a Throwable.
        AppOpenManager.onCountdownError((AppOpenManager) first, (OnCountdownAppOpenListener) second, (Throwable) o);
    }

    @Override
    public final void handle(final Provider<Object> provider) {
        // Both values must be handlers. The first runs before the second with the same provider,
        // so an exception from the first stops the second.
        final Deferred.DeferredHandler<Object> callback1 = (Deferred.DeferredHandler<Object>) first;
        final Deferred.DeferredHandler<Object> callback2 = (Deferred.DeferredHandler<Object>) second;

        callback1.handle(provider);
        callback2.handle(provider);
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        DatabaseHolder holder = (DatabaseHolder) this.first;
        FontItem font = (FontItem) this.second;
        TextOnPhotoDatabase database = holder.database;
        // The group record is found by the font's group id, and its font list is then searched by
        // font id.
        GroupFontItem group = database.getFontItemDao().getByEventId(font.getIdGroup());
        for (int i = 0; i < group.getFonts().size(); i++) {
            FontItem item = (FontItem) group.getFonts().get(i);
            // Only the first entry with a matching id is changed. If none matches, the group is
            // still written back unchanged.
            if (item.getId() == font.getId()) {
                item.setDownloaded(font.isDownloaded());
                break;
            }
        }
        database.getFontItemDao().update(group);
        // When the font is downloaded, its pack (the GroupFont row of the same group) is then a
        // downloaded package, dated today, as a downloaded sticker group is.
        GroupFont pack = database.getFontGroupDao().getByEventId(font.getIdGroup());
        // A font that is not downloaded leaves the pack untouched, so a pack that is already
        // downloaded is never reset here.
        if (pack != null && font.isDownloaded()) {
            pack.setDownloaded(true);
            pack.setTimeCreate(CommonUtils.getTodayDate());
            database.getFontGroupDao().update(pack);
        }
    }
}
