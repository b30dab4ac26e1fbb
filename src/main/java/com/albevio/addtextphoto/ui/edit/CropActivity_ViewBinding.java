/*
 * Wires CropActivity's injected fields by looking up each required view by id in the source view,
 * casting it to the field's type, and assigning it to the target. The ten ratio tabs are collected
 * in the order that CropActivity's tab indices rely on. unbind nulls every field and drops the
 * target, and a second unbind call throws.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.canhub.cropper.CropImageView;

import butterknife.internal.Utils;

public class CropActivity_ViewBinding implements Unbinder {
    public CropActivity target;

    public CropActivity_ViewBinding(CropActivity target, View source) {
        this.target = target;

        // The quoted field name is only text for the error that findRequiredView and castView
        // report when the id is missing or has the wrong view type.
        target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"),
                R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
        target.btnApply = Utils.castView(Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply'"),
                R.id.btn_apply, "field 'btnApply'", ImageView.class);
        target.cropImageView = Utils.castView(Utils.findRequiredView(source, R.id.cropImageView, "field 'cropImageView'"),
                R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
        // The array order sets the listTV order: tv_origin first and r_16_9 last, which gives
        // indices 0 to 9 in setSelectedTab.
        target.listTV = Utils.listFilteringNull(new TextView[]{
                Utils.castView(Utils.findRequiredView(source, R.id.tv_origin, "field 'listTV'"), R.id.tv_origin, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_1_1, "field 'listTV'"), R.id.r_1_1, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_2_3, "field 'listTV'"), R.id.r_2_3, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_3_2, "field 'listTV'"), R.id.r_3_2, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_3_4, "field 'listTV'"), R.id.r_3_4, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_4_3, "field 'listTV'"), R.id.r_4_3, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_4_5, "field 'listTV'"), R.id.r_4_5, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_5_4, "field 'listTV'"), R.id.r_5_4, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_9_16, "field 'listTV'"), R.id.r_9_16, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.r_16_9, "field 'listTV'"), R.id.r_16_9, "field 'listTV'", TextView.class)
        });
    }

    @Override
    public final void unbind() {
        CropActivity target = this.target;
        // A null target means unbind already ran. A second call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is detached before its fields are cleared, so any later unbind call fails the
        // check above.
        this.target = null;

        target.btnCancel = null;
        target.btnApply = null;
        target.cropImageView = null;
        target.listTV = null;
    }
}
