package com.core.adslib.sdk.openbeta;

import cc.m_2;
import cc.n_2;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import app.data.source.DatabaseHolder;

/**
 * Callback holding two values whose meaning depends on the implemented interface.
 */
public final class PairedCallback implements fc.g_2, e9.a_2.a_3, n_2 {
    public final Object first;
    public final Object second;

    public PairedCallback(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * first must be the AppOpenManager and second the OnCountdownAppOpenListener. The Throwable is
     * passed on to onCountdownError.
     */
    @Override
    public final void accept(final Object o) {
        AppOpenManager.onCountdownError((AppOpenManager) first, (OnCountdownAppOpenListener) second, (Throwable) o);
    }

    @Override
    public final void a(final e9.b_2 bVar) {
        // Both values are callbacks here. They are called in order, first then second, with the
        // same argument.
        final e9.a_2.a_3 callback1 = (e9.a_2.a_3) first;
        final e9.a_2.a_3 callback2 = (e9.a_2.a_3) second;

        callback1.a(bVar);
        callback2.a(bVar);
    }

    @Override
    public final void f(m_2 emitter) {
        DatabaseHolder holder = (DatabaseHolder) this.first;
        FontItem font = (FontItem) this.second;
        TextOnPhotoDatabase database = holder.database;
        // Copies the font's downloaded flag onto the entry with the same id, then saves the group.
        // If no id matches, the group is saved unchanged. Nothing is emitted.
        GroupFontItem group = database.getFontItemDao().getByEventId(font.getIdGroup());
        for (int i = 0; i < group.getFonts().size(); i++) {
            FontItem item = (FontItem) group.getFonts().get(i);
            if (item.getId() == font.getId()) {
                item.setDownloaded(font.isDownloaded());
                break;
            }
        }
        database.getFontItemDao().update(group);
    }
}
