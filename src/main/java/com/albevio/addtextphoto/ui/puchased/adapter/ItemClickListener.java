/*
 * Reports a tap on a package row to the listener of the adapter that owns the holder, passing the
 * item stored at bind time.
 */
package com.albevio.addtextphoto.ui.puchased.adapter;

import android.view.View;

import com.albevio.addtextphoto.data.db.entity.GroupItem;

import purchase.OnPackageClickListener;

public final class ItemClickListener implements View.OnClickListener {
    public final AdapterPackage.PackageViewHolder holder;
    public final GroupItem item;

    public ItemClickListener(AdapterPackage.PackageViewHolder holder, GroupItem item, int position) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read when the tap happens, not when this object is created, and a null
        // one ignores the tap.
        OnPackageClickListener listener = holder.outer.listener;
        if (listener != null) {
            listener.onPackageClick(item);
        }
    }
}
