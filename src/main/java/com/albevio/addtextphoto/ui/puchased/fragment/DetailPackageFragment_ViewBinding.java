package com.albevio.addtextphoto.ui.puchased.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import g2.d_2;

/**
 * Looks up each view by id, typed to its field; unbind nulls them all.
 */
public class DetailPackageFragment_ViewBinding implements Unbinder {
    public DetailPackageFragment target;

    public DetailPackageFragment_ViewBinding(DetailPackageFragment target, View source) {
        this.target = target;

        target.ivFirstImage = d_2.a(d_2.b(source, "field 'ivFirstImage'", R.id.iv_first_image), R.id.iv_first_image, "field 'ivFirstImage'", ImageView.class);
        target.tvTitle = d_2.a(d_2.b(source, "field 'tvTitle'", R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCapacity = d_2.a(d_2.b(source, "field 'tvCapacity'", R.id.tv_capacity), R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
        target.rvListItemDetail = d_2.a(d_2.b(source, "field 'rvListItemDetail'", R.id.rv_list_item_detail), R.id.rv_list_item_detail, "field 'rvListItemDetail'", RecyclerView.class);
        target.ivText = d_2.a(d_2.b(source, "field 'ivText'", R.id.ivText), R.id.ivText, "field 'ivText'", TextView.class);
    }

    @Override
    public final void unbind() {
        DetailPackageFragment target = this.target;
        // Unbinding a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // A null tvTitle makes FragmentDispatchObserver skip updates after unbind.
        target.ivFirstImage = null;
        target.tvTitle = null;
        target.tvCapacity = null;
        target.rvListItemDetail = null;
        target.ivText = null;
    }
}
