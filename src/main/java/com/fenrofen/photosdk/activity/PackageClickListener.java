/*
 * Click listener whose action code, fixed at construction, picks one handler and the class the
 * target is cast to. Code 0 clicks the editor's add-sticker view, code 1 selects a tab and code 3
 * runs a dialog action. Every other code, including 2, backs out of the package purchase screen.
 */
package com.fenrofen.photosdk.activity;

import android.view.View;

import com.fenrofen.photosdk.features.stickerui.TopTabEditorAdapter;
import com.albevio.addtextphoto.ui.main.DetailPackageToBuyActivity;

import dialog.ActionDialog;

public final class PackageClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = action;
        Object obj = target;
        switch (id) {
            case 0:
                ((EditorPhotoActivity) obj).getAddNewSticker().performClick();
                return;
            case 1:
                // Delegates to a static helper with the holder and the clicked view.
                TopTabEditorAdapter.ViewHolder.selectTabOnClick((TopTabEditorAdapter.ViewHolder) obj, view);
                return;
            case 3:
                ((ActionDialog) obj).performAction();
                return;
            default:
                DetailPackageToBuyActivity activity = (DetailPackageToBuyActivity) obj;
                int i = DetailPackageToBuyActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                return;
        }
    }

    public PackageClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
