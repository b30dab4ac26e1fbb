/*
 * One click listener that does two jobs, chosen by kind, with target and payload cast to different
 * types in each. Kind 0 tags the view with a date-time pattern, forwards the click and closes a
 * dialog. Any other kind deletes a palette item on an IO thread. Back on the main thread, it
 * either resets the editor color when that item was the current selection, or shows an error
 * message.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity;
import com.albevio.photoeditor.fragment.DetailPaletteListener;
import app.data.source.DatabaseHolder;
import app.data.source.PaletteItemDeleteSource;
import editor.EditorController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class SwitchingClickListener implements View.OnClickListener {

    /**
     * 0 selects tag-and-forward, and every other value selects palette deletion. target and
     * payload must have the types that branch casts them to.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchingClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                View.OnClickListener listener = (View.OnClickListener) target;
                MaterialDialog dialog = (MaterialDialog) payload;
                // The tag is set before forwarding, so the handler finds FORMAT_2 on the view.
                v.setTag(DateTimeLocationFormatActivity.PatternDateTime.FORMAT_2);
                listener.onClick(v);
                dialog.dismiss();
                return;
            }
            default: {
                DetailPaletteListener paletteListener = (DetailPaletteListener) target;
                PaletteItem item = (PaletteItem) payload;
                CompositeDisposable disposables = paletteListener.fragment.disposables;
                DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
                // delete the palette item off the main thread
                Observable observable = Observable.create(new PaletteItemDeleteSource(databaseHolder, item))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Disposable observer = observable.subscribe(deleted -> {
                            // The color resets to black only when the deleted item is the current selection.
                            PaletteItem current = paletteListener.fragment.selectedPalette;
                            if (current != null && current.getId() == item.getId()) {
                                EditorController.getInstance().omodel.setColor(android.graphics.Color.BLACK);
                            }
                        },
                        error -> paletteListener.fragment.showMessage(com.albevio.addtextphoto.R.string.some_error));
                // Joins the fragment's CompositeDisposable, so disposing that collection also
                // cancels this deletion.
                disposables.add(observer);
                return;
            }
        }
    }
}
