/*
 * Shows the app's color palette as swatches, one per entry, with at most one swatch selected.
 * selectedIndex, shared by all holders, marks the selection. Tapping a swatch stores its position,
 * rebinds every row and forwards the view, tagged with its color string, to clickListener.
 */
package com.albevio.addtextphoto.ui.edit.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.utils.CommonUtils;

import app.base.BaseViewHolder2;

public final class ColorAdapter extends RecyclerView.Adapter
{
    public View.OnClickListener clickListener;
    /**
     * Read once when the adapter is built; getItemCount returns its length, so the palette's size
     * fixes the number of rows.
     */
    public final String[] colors = CommonUtils.getColorPalette();

    /**
     * -1 matches no position, so nothing is selected at first.
     */
    public int selectedIndex = -1;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color, viewGroup, false);
        return new ColorViewHolder(itemView);
    }

    @Override
    public final int getItemCount()
    {
        return colors.length;
    }

    public class ColorViewHolder extends BaseViewHolder2
    {

        @BindView(R.id.root_view)
        RelativeLayout rootView;

        @BindView(R.id.iv_color)
        ImageView ivColor;

        @BindDrawable(R.drawable.bg_color_selected)
        Drawable bgSelected;

        public ColorViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }

        @Override
        public final void onBindView(int position)
        {
            String colorCode = colors[position];
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // every palette entry must be a valid color code.
            ivColor.setColorFilter(Color.parseColor(colorCode));
            if (selectedIndex == position)
            {
                rootView.setBackground(bgSelected);
            }
            else
            {
                // Clearing is needed because holders are recycled; a holder last bound to the
                // selected position would otherwise keep its frame.
                rootView.setBackground(null);
            }
            // clickListener reads the tapped color string from this tag.
            itemView.setTag(colorCode);
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    selectedIndex = position;
                    notifyDataSetChanged();
                    if (clickListener != null)
                    {
                        clickListener.onClick(view);
                    }
                }
            });
        }

    }
}
