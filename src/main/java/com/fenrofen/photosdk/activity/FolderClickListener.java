/*
 * Dispatches clicks by an action code set at construction, casting the target to the type each
 * code expects. Codes 0 and 2 back out of the editor and subscription policy screens, and code 1
 * opens an album. Any other code sets the signature pen color from the view's tag.
 */
package com.fenrofen.photosdk.activity;

import android.graphics.Color;
import android.view.View;

import com.kyanogen.signatureview.SignatureView;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.AlbumPhoto;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.addtextphoto.ui.imagechoose.fragment.DetailFolderImageFragment;
import com.albevio.addtextphoto.ui.imagechoose.fragment.FolderImageFragment;
import com.albevio.addtextphoto.ui.main.SubcriptionPolicyActivity;
import com.albevio.addtextphoto.utils.DebugLog;

public final class FolderClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = action;
        Object obj = target;
        switch (id) {
            case 0:
                ((EditorPhotoActivity) obj).onBackPressed();
                return;
            case 1:
                FolderImageFragment fragment = (FolderImageFragment) obj;
                int i = FolderImageFragment.DEFAULT_TYPE;
                fragment.getClass();
                // Precondition: the clicked folder view carries its AlbumPhoto as its tag.
                AlbumPhoto albumPhoto = (AlbumPhoto) view.getTag();
                // The album and its name go into the view model first. The detail fragment then
                // replaces the content of fr_content_folder in the host activity, which must be a
                // MainImageChooseActivity.
                fragment.viewModel.selectedAlbum.setValue(albumPhoto);
                fragment.viewModel.title.setValue(albumPhoto.getName());
                ((MainImageChooseActivity) fragment.requireActivity()).replaceFragment(new DetailFolderImageFragment(), R.id.fr_content_folder);
                return;
            case 2:
                SubcriptionPolicyActivity policyActivity = (SubcriptionPolicyActivity) obj;
                int i2 = SubcriptionPolicyActivity.DEFAULT_CODE;
                policyActivity.onBackPressed();
                return;
            default:
                SignatureView signatureView = (SignatureView) obj;
                String color = (String) view.getTag();
                // The tag must be a color string that Color.parseColor accepts, such as #RRGGBB;
                // otherwise the call throws IllegalArgumentException.
                signatureView.setPenColor(Color.parseColor(color));
                DebugLog.log("showDialogSignature", color);
                return;
        }
    }

    public FolderClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
