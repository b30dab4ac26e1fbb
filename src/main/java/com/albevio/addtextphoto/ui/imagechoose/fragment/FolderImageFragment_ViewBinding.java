package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import g2.d_2;

/**
 * Binds rc_folder_image and sends btn_camera clicks to onClickCamera. unbind releases both.
 */
public class FolderImageFragment_ViewBinding implements Unbinder {
    public FolderImageFragment target;

    public View cameraButton;

    public FolderImageFragment_ViewBinding(final FolderImageFragment target, View source) {
        this.target = target;

        View view;
        target.rcFolderImage = d_2.a(d_2.b(source, "field 'rcFolderImage'", R.id.rc_folder_image), R.id.rc_folder_image, "field 'rcFolderImage'", RecyclerView.class);
        view = d_2.b(source, "method 'onClickCamera'", R.id.btn_camera);
        cameraButton = view;
        view.setOnClickListener(new CameraClickListener(target));
    }

    @Override
    public void unbind() {
        FolderImageFragment target = this.target;
        // target is cleared first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcFolderImage = null;

        cameraButton.setOnClickListener(null);
        cameraButton = null;
    }
}
