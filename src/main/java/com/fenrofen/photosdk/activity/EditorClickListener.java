/*
 * Click listener whose action code, fixed at construction, picks one of three targets. Code 0
 * checks write-storage permission for the editor activity and passes the result to its permission
 * hook with a null permission name. Code 1 closes the text-on-photo screen, and any other code
 * moves a view pager to the clicked tab.
 */
package com.fenrofen.photosdk.activity;

import android.view.View;

import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.edit.adapter.TopTabEditorAdapter;
import com.albevio.photoeditor.PhotoFilter;

public final class EditorClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = action;
        Object obj = target;
        switch (id) {
            case 0:
                ((EditorPhotoActivity) obj).isPermissionGranted(com.fenrofen.photosdk.photopicker.utils.PermissionsUtils.checkWriteStoragePermission((EditorPhotoActivity) obj), null);
                return;
            case 1:
                EditTextOnPhotoActivity activity = (EditTextOnPhotoActivity) obj;
                PhotoFilter referenceHint = EditTextOnPhotoActivity.currentFilter;
                activity.finish();
                return;
            default:
                TopTabEditorAdapter.ViewHolder holder = (TopTabEditorAdapter.ViewHolder) obj;
                // The tab's adapter position is used as the page index, so tab n shows page n.
                holder.owner.getViewPager().setCurrentItem(holder.getAdapterPosition());
                return;
        }
    }

    public EditorClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
