/*
 * Click handler for one font row. It stores the row's position as the adapter's selection, reports
 * the click to the adapter's FontCallback when one is set, updates the holder's selection, and
 * then redraws the list.
 */
package app.ui.photoeditor;

import android.view.View;

import com.albevio.photoeditor.fragment.adapter.AdapterFontItem;

import callback.FontCallback;

public final class FontChildClickListener implements View.OnClickListener {
    public final AdapterFontItem.FontChildViewHolder holder;
    public final int position;

    public FontChildClickListener(AdapterFontItem.FontChildViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AdapterFontItem.FontChildViewHolder holder = this.holder;
        Object obj = holder.adapter;
        ((AdapterFontItem) obj).selectedPosition = position;
        FontCallback fontListener = ((AdapterFontItem) obj).fontListener;
        if (fontListener != null) {
            fontListener.onItemClick(position, it);
        }
        // notifyDataSetChanged rebinds every row, so the previously selected row drops its
        // highlight; updating the holder alone would leave it highlighted.
        holder.updateSelection(position);
        ((AdapterFontItem) obj).notifyDataSetChanged();
    }
}
