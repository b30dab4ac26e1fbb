/*
 * Attaches click handling to the gallery picker row. The Unsplash and Pixabay cards are looked up
 * by id and kept in fields. Each card gets its own debouncing listener, which calls the holder's
 * onPickImg with the clicked card. unbind detaches both listeners and drops the card references.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class BackgroundAdapter$PickGalleryViewHolder_ViewBinding implements Unbinder {
    public BackgroundAdapter.PickGalleryViewHolder target;

    public View unsplashView;

    public View pixabayView;

    public BackgroundAdapter$PickGalleryViewHolder_ViewBinding(final BackgroundAdapter.PickGalleryViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cv_unsplash, "method 'onPickImg'");
        unsplashView = view;
        view.setOnClickListener(new PickGalleryUnsplashListener(target));
        view = Utils.findRequiredView(source, R.id.cv_pixabay, "method 'onPickImg'");
        pixabayView = view;
        view.setOnClickListener(new PickGalleryPixabayListener(target));
    }

    @Override
    public void unbind() {
        // Because target is cleared first, any repeat call fails on this check before it reaches
        // the card fields, which are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        unsplashView.setOnClickListener(null);
        unsplashView = null;
        pixabayView.setOnClickListener(null);
        pixabayView = null;
    }
}
