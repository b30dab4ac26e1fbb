/*
 * Looks up the three views of a font group row by id, casts each to its expected widget type, and
 * stores it in the holder's fields; unbind clears them again. Every lookup is required, so a row
 * layout missing tv_name, tv_number_font or rv_item fails at construction with an exception naming
 * the field, instead of leaving a null.
 */
package com.albevio.addtextphoto.ui.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AdapterShopFont$MyShopViewHolder_ViewBinding implements Unbinder {
    public AdapterShopFont.MyShopViewHolder target;

    public AdapterShopFont$MyShopViewHolder_ViewBinding(AdapterShopFont.MyShopViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_font, "field 'tvNumber'"), R.id.tv_number_font, "field 'tvNumber'", TextView.class);
        target.rvItem = Utils.castView(Utils.findRequiredView(source, R.id.rv_item, "field 'rvItem'"), R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdapterShopFont.MyShopViewHolder target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNumber = null;
        target.rvItem = null;
    }
}
