/*
 * Shows one swatch per entry of the palette from CommonUtils.getColorPalette. The palette is read
 * once, in the constructor, so the item count stays equal to its length. Each bound row is painted
 * with its color, tagged with the color string and given a ColorBackgroundClickListener.
 * BackgroundAdapter's color row assigns clickListener right after creating this adapter.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.utils.CommonUtils;

import app.base.BaseViewHolder2;
import listener.BackgroundSelectionListener;

public final class ColorBackgroundAdapter extends RecyclerView.Adapter {
    public final String[] colorValues;
    public BackgroundSelectionListener clickListener;

    public ColorBackgroundAdapter() {
        colorValues = CommonUtils.getColorPalette();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ColorBackgroundViewHolder) holder).onBindView(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_2, parent, false);
        return new ColorBackgroundViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return colorValues.length;
    }

    public class ColorBackgroundViewHolder extends BaseViewHolder2 {
        @BindView(R.id.cv_color)
        CardView cvColor;
        public static final int DEFAULT_VALUE = 0x00;
        public final ColorBackgroundAdapter adapter = ColorBackgroundAdapter.this;

        public ColorBackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(final int position) {
            String colorValue = colorValues[position];
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else, so every palette entry must be in one of
            // those forms.
            cvColor.setCardBackgroundColor(Color.parseColor(colorValue));
            // The color string travels to the click listener on the row view's tag.
            itemView.setTag(colorValue);
            itemView.setOnClickListener(new ColorBackgroundClickListener(ColorBackgroundViewHolder.this));
        }
    }
}
