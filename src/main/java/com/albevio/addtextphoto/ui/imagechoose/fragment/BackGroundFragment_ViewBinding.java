package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.customview.EmptyRecyclerView;

import g2.d_2;

/**
 * Binds the ad banner frame and the background list used by initView.
 */
public class BackGroundFragment_ViewBinding implements Unbinder {
    public BackGroundFragment target;

    public BackGroundFragment_ViewBinding(BackGroundFragment target, View source) {
        this.target = target;

        target.frAds = d_2.a(d_2.b(source, "field 'frAds'", R.id.fr_ads_banner), R.id.fr_ads_banner, "field 'frAds'", FrameLayout.class);
        target.rcBackground = d_2.a(d_2.b(source, "field 'rcBackground'", R.id.rc_background), R.id.rc_background, "field 'rcBackground'", EmptyRecyclerView.class);
    }

    @Override
    public void unbind() {
        BackGroundFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Both fields are nulled so the fragment keeps no reference to views after unbind.
            target.frAds = null;
            target.rcBackground = null;
        }
    }
}
