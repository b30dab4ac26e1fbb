/*
 * Attaches FolderImageFragment to its layout. The constructor looks up the folder RecyclerView and
 * the camera button, failing with a message that names the field or method if an id is missing,
 * and wires the button to a CameraClickListener. unbind undoes this once; a second call throws
 * because target is already null.
 */
package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class FolderImageFragment_ViewBinding implements Unbinder {
    public FolderImageFragment target;

    public View cameraButton;

    public FolderImageFragment_ViewBinding(final FolderImageFragment target, View source) {
        this.target = target;

        View view;
        target.rcFolderImage = Utils.castView(Utils.findRequiredView(source, R.id.rc_folder_image, "field 'rcFolderImage'"), R.id.rc_folder_image, "field 'rcFolderImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClickCamera'");
        cameraButton = view;
        view.setOnClickListener(new CameraClickListener(target));
    }

    @Override
    public void unbind() {
        FolderImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcFolderImage = null;

        cameraButton.setOnClickListener(null);
        cameraButton = null;
    }
}
