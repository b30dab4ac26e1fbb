/*
 * Maps an action code fixed at construction to one click handler and casts the target to the type
 * that code expects. Code 0 backs out of the collage activity, code 1 opens the editor's magic
 * brush, and code 2 forwards the click to a splash dialog. Any other code runs a Pixabay search
 * for the text stored in the clicked view's tag.
 */
package com.fenrofen.photosdk.activity;

import android.view.View;

import com.fenrofen.photosdk.features.splash.SplashDialog;
import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = action;
        Object obj = target;
        switch (id) {
            case 0:
                ((CollagePhotoActivity) obj).onBackPressed();
                return;
            case 1:
                ((EditorPhotoActivity) obj).showMagicBrush();
                return;
            case 2:
                ((SplashDialog) obj).onClick(view);
                return;
            default:
                PixabayPickerActivity activity = (PixabayPickerActivity) obj;
                int i = PixabayPickerActivity.initialValue;
                activity.search((String) view.getTag());
                return;
        }
    }

    public ClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
