/*
 * Lists color palettes in a RecyclerView. Each row shows up to five swatches, with a stroke around
 * the card when its palette is selected. Binding fills the swatches from the item's color strings
 * and attaches a click and a long-click listener. On a click, selectedItem moves to the tapped
 * palette, the old one is kept in previousItem and that row is refreshed. findPreviousIndex finds
 * the old row by id when the list holds a different object for it. Rows compare palettes by getId.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import app.base.BaseViewHolder2;

import androidx.core.content.ContextCompat;
import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import java.util.List;

public final class AdapterPalette extends RecyclerView.Adapter {
    public final List<PaletteItem> items;
    /**
     * selectedItem decides which row draws the accent stroke; previousItem is the palette selected
     * before it, used only to redraw that row.
     */
    public PaletteItem selectedItem;
    public PaletteItem previousItem;

    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;

    public AdapterPalette(List<PaletteItem> items) {
        this.items = items;
    }

    /**
     * A linear scan by id that returns the first matching index or -1. It reads
     * previousItem.getId() with no null check, so previousItem must be set before calling.
     */
    public final int findPreviousIndex() {
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).getId() == previousItem.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_palette, parent, false);
        return new PaletteViewHolder(view);
    }

    public class PaletteViewHolder extends BaseViewHolder2 {
        // enclosing adapter, used by the click listeners
        final AdapterPalette adapter = AdapterPalette.this;

        @BindView(R.id.cv_palette)
        MaterialCardView cvPalette;
        @BindViews({R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5})
        List<ImageView> mImageViewList;
        @BindView(R.id.icon_pro)
        ImageView iconPro;

        public PaletteViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public final void onBindView(int position) {
            final PaletteItem paletteItem = items.get(position);

            // The pro icon is hidden on every row.
            iconPro.setVisibility(View.GONE);

            int colorsNumber = paletteItem.getColors().size();
            // There are exactly five swatch views. A palette with three colors shows view1 to
            // view3 and hides the other two, and any colors past the fifth are not shown.
            for (int i = 0; i < 5; i++) {
                final ImageView imageView = mImageViewList.get(i);
                if (i < colorsNumber) {
                    String colorString = paletteItem.getColors().get(i);
                    imageView.setVisibility(View.VISIBLE);
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read; it accepts forms such as #RRGGBB.
                    imageView.setBackgroundColor(Color.parseColor(colorString));
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            // Every bind sets either the accent stroke or a transparent one, so a recycled row
            // never keeps the stroke of the palette it showed before.
            if (selectedItem != null && selectedItem.getId() == paletteItem.getId()) {
                cvPalette.setStrokeColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
            } else {
                cvPalette.setStrokeColor(ContextCompat.getColor(itemView.getContext(),
                        com.fenrofen.photosdk.R.color.transparent));
            }
            // The tag carries the palette so PaletteLongClickListener can read it back from the
            // pressed view.
            itemView.setTag(paletteItem);
            itemView.setOnClickListener(new PaletteClickListener(this, paletteItem));
            itemView.setOnLongClickListener(new PaletteLongClickListener(this));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
