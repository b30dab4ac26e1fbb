package com.albevio.photoeditor.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;
import g2.d_2;

/**
 * Binds a palette row's card, pro icon and five color swatches to the holder.
 */
public class AdapterPalette$PaletteViewHolder_ViewBinding implements Unbinder {
    public AdapterPalette.PaletteViewHolder target;

    public AdapterPalette$PaletteViewHolder_ViewBinding(AdapterPalette.PaletteViewHolder target, View source) {
        this.target = target;

        View view;
        view = d_2.b(source, "field 'iconPro'", R.id.icon_pro);
        target.iconPro = d_2.a(view, R.id.icon_pro, "field 'iconPro'", ImageView.class);
        view = d_2.b(source, "field 'cvPalette'", R.id.cv_palette);
        target.cvPalette = d_2.a(view, R.id.cv_palette, "field 'cvPalette'", MaterialCardView.class);
        // The list follows view1 to view5, which is the order onBindView fills the colors in.
        target.mImageViewList = d_2.c(new ImageView[]{
                d_2.a(d_2.b(source, "field 'mImageViewList'", R.id.view1), R.id.view1, "field 'mImageViewList'", ImageView.class),
                d_2.a(d_2.b(source, "field 'mImageViewList'", R.id.view2), R.id.view2, "field 'mImageViewList'", ImageView.class),
                d_2.a(d_2.b(source, "field 'mImageViewList'", R.id.view3), R.id.view3, "field 'mImageViewList'", ImageView.class),
                d_2.a(d_2.b(source, "field 'mImageViewList'", R.id.view4), R.id.view4, "field 'mImageViewList'", ImageView.class),
                d_2.a(d_2.b(source, "field 'mImageViewList'", R.id.view5), R.id.view5, "field 'mImageViewList'", ImageView.class)});
    }

    @Override
    public final void unbind() {
        AdapterPalette.PaletteViewHolder target = this.target;
        // unbind may run only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconPro = null;
        target.cvPalette = null;
        target.mImageViewList = null;
    }
}
