/*
 * Connects a DetailFolderImageFragment to its layout. The constructor finds the view with id
 * recycler, casts it to RecyclerView and stores it in rcFolderImage. unbind clears that field and
 * throws if it is called a second time.
 */
package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class DetailFolderImageFragment_ViewBinding implements Unbinder {
    public DetailFolderImageFragment target;

    public DetailFolderImageFragment_ViewBinding(DetailFolderImageFragment target, View source) {
        this.target = target;

        target.rcFolderImage = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'rcFolderImage'"), R.id.recycler, "field 'rcFolderImage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DetailFolderImageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rcFolderImage = null;
        }
    }
}
