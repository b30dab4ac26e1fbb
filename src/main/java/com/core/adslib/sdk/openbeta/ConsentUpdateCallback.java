/*
 * Serves as three unrelated callbacks, casting its two stored values to different types for each
 * interface. As a consent-info update listener it rechecks the consent form. As an Observable
 * source it clears a sticker group's downloaded flags in the database. As a consumer it reports a
 * finished download and closes a dialog. Callers must pass the types that the triggered method
 * expects, or a ClassCastException is thrown.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.ump.ConsentInformation;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.utils.DebugLog;

import listener.FontDownloadListener;

import app.data.source.DatabaseHolder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Callback holding two values whose meaning depends on the implemented interface.
 */
public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ObservableOnSubscribe<Object>, Consumer<Object> {

    public final Object first;
    public final Object second;

    public ConsentUpdateCallback(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Here first must be the Activity and second the completion listener.
        GoogleMobileAdsConsentManager.recheckConsentToShow((Activity) this.first, (GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) this.second);
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        DatabaseHolder holder = (DatabaseHolder) this.first;
        GroupSticker group = (GroupSticker) this.second;
        group.setDownloaded(false);
        for (Sticker sticker : group.getStickerArrayList()) {
            sticker.setDownloaded(Boolean.FALSE);
        }
        // The group and every sticker are cleared in memory before the single write. Emits true
        // only when updateSticker reports more than zero rows, then completes.
        emitter.onNext(holder.database.getGroupStickerDao().updateSticker(group) > 0);
        emitter.onComplete();
    }

    @Override
    public final void accept(Object aBoolean) {
        FontDownloadListener listener = (FontDownloadListener) this.first;
        MaterialDialog dialog = (MaterialDialog) this.second;
        DebugLog.log("DownloadDialog", (Boolean) aBoolean);
        // The listener may be null, but the dialog may not. The emitted value must be a Boolean
        // for the log call.
        if (listener != null) {
            listener.onSuccess();
        }
        dialog.dismiss();
    }
}
