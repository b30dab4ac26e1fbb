/*
 * Handles a tap on a palette row. It makes the tapped palette the adapter's selection, redraws the
 * row that held the old one, then passes the click to the adapter's clickListener.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

public final class PaletteClickListener implements View.OnClickListener {
    public final AdapterPalette.PaletteViewHolder holder;
    public final PaletteItem paletteItem;

    public PaletteClickListener(AdapterPalette.PaletteViewHolder holder, PaletteItem paletteItem) {
        this.holder = holder;
        this.paletteItem = paletteItem;
    }

    @Override
    public void onClick(View v) {
        AdapterPalette adapter = holder.adapter;

        adapter.previousItem = adapter.selectedItem;
        adapter.selectedItem = paletteItem;
        // The tapped card is stroked directly rather than through a rebind, so only the old row
        // needs notifyItemChanged.
        holder.cvPalette.setStrokeColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));

        // On the first selection previousItem is null, so no old row is redrawn.
        if (adapter.previousItem != null) {
            // indexOf matches by equals. When it finds nothing, findPreviousIndex retries by id,
            // which covers a list holding a different object for the same palette.
            int index = adapter.items.indexOf(adapter.previousItem);
            if (index == -1) {
                index = adapter.findPreviousIndex();
            }
            adapter.notifyItemChanged(index);
        }
        View.OnClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
