package com.albevio.addtextphoto.ui.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import g2.d_2;

/**
 * Created by ButterKnife.bind(this) in CropActivity.onCreate. It fills the annotated fields from
 * the activity's layout, using each field name and id.
 */
public class CropActivity_ViewBinding implements Unbinder {
    public CropActivity target;

    public CropActivity_ViewBinding(CropActivity target, View source) {
        this.target = target;

        target.btnCancel = d_2.a(d_2.b(source, "field 'btnCancel'", R.id.btn_cancel),
                R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
        target.btnApply = d_2.a(d_2.b(source, "field 'btnApply'", R.id.btn_apply),
                R.id.btn_apply, "field 'btnApply'", ImageView.class);
        target.cropImageView = d_2.a(d_2.b(source, "field 'cropImageView'", R.id.cropImageView),
                R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
        // The array order must match the @BindViews order, because onClick passes positions in
        // listTV to setSelectedTab.
        target.listTV = d_2.c(new TextView[]{
                d_2.a(d_2.b(source, "field 'listTV'", R.id.tv_origin), R.id.tv_origin, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_1_1), R.id.r_1_1, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_2_3), R.id.r_2_3, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_3_2), R.id.r_3_2, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_3_4), R.id.r_3_4, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_4_3), R.id.r_4_3, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_4_5), R.id.r_4_5, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_5_4), R.id.r_5_4, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_9_16), R.id.r_9_16, "field 'listTV'", TextView.class),
                d_2.a(d_2.b(source, "field 'listTV'", R.id.r_16_9), R.id.r_16_9, "field 'listTV'", TextView.class)
        });
    }

    @Override
    public final void unbind() {
        CropActivity target = this.target;
        // unbind can run only once; a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call fails even if nulling the fields below
        // were interrupted.
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbind.
        target.btnCancel = null;
        target.btnApply = null;
        target.cropImageView = null;
        target.listTV = null;
    }
}
