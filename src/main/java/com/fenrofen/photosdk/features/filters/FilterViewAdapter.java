package com.fenrofen.photosdk.features.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Filter previews with their names; a click passes the filter's config on. */
public class FilterViewAdapter extends RecyclerView.Adapter<FilterViewAdapter.Holder> {
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(LinearLayout view, ImageView image, TextView name) {
            super(view);
            this.image = image;
            this.name = name;
        }
    }

    private final List<Bitmap> bitmaps;
    private final FilterListener listener;
    private final List<String> configs;
    private int selected;

    public FilterViewAdapter(List<Bitmap> bitmaps, FilterListener listener, Context context, List<String> configs) {
        this.bitmaps = bitmaps;
        this.listener = listener;
        this.configs = configs;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(8, 8, 8, 8);
        int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        item.addView(name);
        return new Holder(item, image, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.image.setImageBitmap(bitmaps.get(position));
        holder.name.setText(position == 0 ? "Original" : "Filter " + position);
        holder.name.setTextColor(position == selected ? Color.WHITE : Color.GRAY);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selected = pos;
            notifyDataSetChanged();
            listener.onFilterSelected(configs.get(selected));
        });
    }

    @Override
    public int getItemCount() {
        return Math.min(bitmaps.size(), configs.size());
    }
}
