/*
 * Connects a PicHolder to its item layout. The constructor finds the required image view in the
 * item view and stores it in picture, and unbind clears that link once.
 */
package com.albevio.addtextphoto.ui.imagechoose.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ImageAdapter$PicHolder_ViewBinding implements Unbinder {
    public ImageAdapter.PicHolder target;

    public ImageAdapter$PicHolder_ViewBinding(ImageAdapter.PicHolder target, View source) {
        this.target = target;

        // The lookup throws if the layout has no view with this id, and the cast throws if that
        // view is not an ImageView.
        target.picture = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'picture'"), R.id.image, "field 'picture'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageAdapter.PicHolder target = this.target;
        // Target is cleared on the first unbind, so a second call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.picture = null;
        }
    }
}
