/*
 * Connects a ColorBackgroundViewHolder to its swatch layout. The constructor finds the card view
 * by id, casts it to CardView and stores it in the holder. unbind clears it along with its own
 * target, and a second call throws.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ColorBackgroundAdapter$ColorBackgroundViewHolder_ViewBinding implements Unbinder {
    public ColorBackgroundAdapter.ColorBackgroundViewHolder target;

    public ColorBackgroundAdapter$ColorBackgroundViewHolder_ViewBinding(ColorBackgroundAdapter.ColorBackgroundViewHolder target, View source) {
        this.target = target;

        target.cvColor = Utils.castView(Utils.findRequiredView(source, R.id.cv_color, "field 'cvColor'"), R.id.cv_color, "field 'cvColor'", CardView.class);
    }

    @Override
    public void unbind() {
        ColorBackgroundAdapter.ColorBackgroundViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvColor = null;
    }
}
