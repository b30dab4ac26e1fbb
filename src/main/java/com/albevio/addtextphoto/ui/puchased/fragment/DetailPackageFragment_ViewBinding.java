/*
 * Binds DetailPackageFragment's image, three TextViews and RecyclerView to its fields, and nulls
 * them in unbind. No click handlers are attached here. That is why unbind has no listeners to
 * clear.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class DetailPackageFragment_ViewBinding implements Unbinder {
    public DetailPackageFragment target;

    public DetailPackageFragment_ViewBinding(DetailPackageFragment target, View source) {
        this.target = target;

        // Each findRequiredView throws if fragment_detail_package_purchased lacks the id, and
        // castView throws if the view is not of the requested class.
        target.ivFirstImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_first_image, "field 'ivFirstImage'"), R.id.iv_first_image, "field 'ivFirstImage'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCapacity = Utils.castView(Utils.findRequiredView(source, R.id.tv_capacity, "field 'tvCapacity'"), R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
        target.rvListItemDetail = Utils.castView(Utils.findRequiredView(source, R.id.rv_list_item_detail, "field 'rvListItemDetail'"), R.id.rv_list_item_detail, "field 'rvListItemDetail'", RecyclerView.class);
        target.ivText = Utils.castView(Utils.findRequiredView(source, R.id.ivText, "field 'ivText'"), R.id.ivText, "field 'ivText'", TextView.class);
    }

    @Override
    public final void unbind() {
        DetailPackageFragment target = this.target;
        // Calling unbind twice throws. The target reference is cleared before the fields so the
        // check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling tvTitle is what FragmentDispatchObserver checks for, so selection updates
        // arriving after unbind are skipped.
        target.ivFirstImage = null;
        target.tvTitle = null;
        target.tvCapacity = null;
        target.rvListItemDetail = null;
        target.ivText = null;
    }
}
