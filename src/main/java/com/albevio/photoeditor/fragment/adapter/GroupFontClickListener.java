/*
 * Handles a tap on a font group row. It reports the position and the view to the adapter's
 * FontCallback if one is set, stores the position as the selection, lets the holder update its
 * selection look and redraws every row.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.view.View;

import callback.FontCallback;

public final class GroupFontClickListener implements View.OnClickListener {
    public final AdapterGroupFont.GroupFontViewHolder holder;
    public final int position;

    public GroupFontClickListener(AdapterGroupFont.GroupFontViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdapterGroupFont.GroupFontViewHolder viewHolder = holder;
        AdapterGroupFont adapter = viewHolder.adapter;
        FontCallback listener = adapter.fontListener;
        int position = this.position;
        if (listener != null) {
            listener.onItemClick(position, v);
        }
        // The callback runs before selectedPosition changes, so during the callback the adapter
        // still holds the previous selection.
        adapter.selectedPosition = position;
        viewHolder.updateSelection(position);
        adapter.notifyDataSetChanged();
    }
}
