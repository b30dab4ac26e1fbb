/*
 * Fills a PaletteViewHolder's fields from its row view. These are the pro icon, the card that
 * draws the selection stroke, and five image views that hold the palette's color swatches. The
 * constructor finds and casts each view by id. unbind clears the three fields and the binder's own
 * target, and may run only once.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;
import butterknife.internal.Utils;

public class AdapterPalette$PaletteViewHolder_ViewBinding implements Unbinder {
    public AdapterPalette.PaletteViewHolder target;

    /**
     * A missing id or a view of the wrong type stops construction with an error that names the
     * field, so layout and holder must agree.
     */
    public AdapterPalette$PaletteViewHolder_ViewBinding(AdapterPalette.PaletteViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.icon_pro, "field 'iconPro'");
        target.iconPro = Utils.castView(view, R.id.icon_pro, "field 'iconPro'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cv_palette, "field 'cvPalette'");
        target.cvPalette = Utils.castView(view, R.id.cv_palette, "field 'cvPalette'", MaterialCardView.class);
        // The five swatch views are gathered in id order view1 to view5, which is the index order
        // onBindView uses. listFilteringNull drops null entries, though findRequiredView would
        // already have failed on a missing id.
        target.mImageViewList = Utils.listFilteringNull(new ImageView[]{
                Utils.castView(Utils.findRequiredView(source, R.id.view1, "field 'mImageViewList'"), R.id.view1, "field 'mImageViewList'", ImageView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.view2, "field 'mImageViewList'"), R.id.view2, "field 'mImageViewList'", ImageView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.view3, "field 'mImageViewList'"), R.id.view3, "field 'mImageViewList'", ImageView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.view4, "field 'mImageViewList'"), R.id.view4, "field 'mImageViewList'", ImageView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.view5, "field 'mImageViewList'"), R.id.view5, "field 'mImageViewList'", ImageView.class)});
    }

    @Override
    public final void unbind() {
        AdapterPalette.PaletteViewHolder target = this.target;
        // A repeated unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconPro = null;
        target.cvPalette = null;
        target.mImageViewList = null;
    }
}
