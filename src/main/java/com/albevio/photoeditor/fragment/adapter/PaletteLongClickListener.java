/*
 * Handles a long press on a palette row by passing it to the adapter's longClickListener, but only
 * when the palette read from the row's tag is a custom one.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.view.View;

import com.albevio.addtextphoto.data.db.entity.PaletteItem;

public final class PaletteLongClickListener implements View.OnLongClickListener {
    public final AdapterPalette.PaletteViewHolder holder;

    public PaletteLongClickListener(AdapterPalette.PaletteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        AdapterPalette.PaletteViewHolder viewHolder = holder;
        // The tag is set in PaletteViewHolder.onBindView, so it is the palette the row last
        // showed.
        PaletteItem paletteItem = (PaletteItem) v.getTag();
        if (paletteItem.isCustom()) {
            AdapterPalette adapter = viewHolder.adapter;
            View.OnLongClickListener listener = adapter.longClickListener;
            if (listener != null) {
                listener.onLongClick(v);
            }
        }
        // Returns true for every palette, custom or not, so the long press is always consumed and
        // no click follows it.
        return true;
    }
}
