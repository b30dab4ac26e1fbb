/*
 * Reports a tap on a row's remove icon to the owning adapter's listener, passing the item and row
 * position stored at bind time.
 */
package com.albevio.addtextphoto.ui.puchased.adapter;

import android.view.View;

import com.albevio.addtextphoto.data.db.entity.GroupItem;

import purchase.OnPackageClickListener;

public final class RemoveClickListener implements View.OnClickListener {
    public final AdapterPackage.PackageViewHolder holder;
    public final GroupItem item;
    /**
     * Fixed when the listener is created. The holder builds a new listener on each bind, so the
     * value matches the row it last bound.
     */
    public final int position;

    public RemoveClickListener(AdapterPackage.PackageViewHolder holder, GroupItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        OnPackageClickListener listener = holder.outer.listener;
        if (listener != null) {
            listener.onRemoveClick(item, position);
        }
    }
}
