/*
 * Handles a tap on a font manager row. It records the tapped font's id as the adapter's selection,
 * redraws every row so the selection marker moves, and then passes the click to the adapter's own
 * listener if one is set.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.view.View;

import com.albevio.addtextphoto.data.db.entity.FontItem;

public final class FontManagerClickListener implements View.OnClickListener {
    public final AdapterFontManager.FontManagerViewHolder holder;
    public final FontItem fontItem;

    public FontManagerClickListener(AdapterFontManager.FontManagerViewHolder holder, FontItem fontItem) {
        this.holder = holder;
        this.fontItem = fontItem;
    }

    @Override
    public void onClick(View v) {
        AdapterFontManager.FontManagerViewHolder viewHolder = holder;
        AdapterFontManager adapter = viewHolder.adapter;
        adapter.selectedId = fontItem.getId();
        // The redraw is requested before the outer listener runs, so that listener already sees
        // the new selectedId.
        adapter.notifyDataSetChanged();
        View.OnClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
