/*
 * Connects a BackGroundFragment to its layout. The constructor finds the ad banner frame and the
 * background list by id, casts them and stores them in the fragment's fields, and unbind clears
 * both fields and its own target.
 */
package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.customview.EmptyRecyclerView;

import butterknife.internal.Utils;

public class BackGroundFragment_ViewBinding implements Unbinder {
    public BackGroundFragment target;

    public BackGroundFragment_ViewBinding(BackGroundFragment target, View source) {
        this.target = target;

        target.frAds = Utils.castView(Utils.findRequiredView(source, R.id.fr_ads_banner, "field 'frAds'"), R.id.fr_ads_banner, "field 'frAds'", FrameLayout.class);
        // The list is cast to the app's EmptyRecyclerView, so the layout view with this id must be
        // one.
        target.rcBackground = Utils.castView(Utils.findRequiredView(source, R.id.rc_background, "field 'rcBackground'"), R.id.rc_background, "field 'rcBackground'", EmptyRecyclerView.class);
    }

    @Override
    public void unbind() {
        BackGroundFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.frAds = null;
            target.rcBackground = null;
        }
    }
}
