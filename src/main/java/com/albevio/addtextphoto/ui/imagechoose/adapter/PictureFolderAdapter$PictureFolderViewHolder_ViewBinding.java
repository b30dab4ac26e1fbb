/*
 * Connects a PictureFolderViewHolder to its folder row layout. The constructor looks up the name
 * and count texts, the cover image, the root view and the divider by id and stores them in the
 * holder's fields. unbind sets all five back to null.
 */
package com.albevio.addtextphoto.ui.imagechoose.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class PictureFolderAdapter$PictureFolderViewHolder_ViewBinding implements Unbinder {
    public PictureFolderAdapter.PictureFolderViewHolder target;

    public PictureFolderAdapter$PictureFolderViewHolder_ViewBinding(PictureFolderAdapter.PictureFolderViewHolder target, View source) {
        this.target = target;

        target.tvNamePic = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_pic, "field 'tvNamePic'"), R.id.tv_name_pic, "field 'tvNamePic'", TextView.class);
        target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.ivFirstImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_first_image, "field 'ivFirstImage'"), R.id.iv_first_image, "field 'ivFirstImage'", ImageView.class);
        // The root and the divider are used only as plain Views, so they are looked up without a
        // cast.
        target.view = Utils.findRequiredView(source, R.id.root, "field 'view'");
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        PictureFolderAdapter.PictureFolderViewHolder target = this.target;
        if (target == null) {
            // Target is cleared before the fields, so any later unbind throws here instead of
            // touching the holder again.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvNamePic = null;
            target.tvNumber = null;
            target.ivFirstImage = null;
            target.view = null;
            target.line = null;
        }
    }
}
