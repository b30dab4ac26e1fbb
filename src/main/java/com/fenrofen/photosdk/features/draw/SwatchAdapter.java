package com.fenrofen.photosdk.features.draw;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A row of round swatches; the selected one has a white ring. */
abstract class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.Holder> {
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    int selectedIndex;

    abstract int[] colorsAt(int position);

    abstract void onPicked(int position);

    public void setSelectedColorIndex(int index) {
        selectedIndex = index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        int size = Math.round(36 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(size / 6, size / 6, size / 6, size / 6);
        view.setLayoutParams(lp);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        int[] colors = colorsAt(position);
        GradientDrawable dot = colors.length > 1
                ? new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors) : new GradientDrawable();
        if (colors.length == 1) dot.setColor(colors[0]);
        dot.setShape(GradientDrawable.OVAL);
        if (position == selectedIndex) dot.setStroke(6, Color.WHITE);
        holder.itemView.setBackground(dot);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selectedIndex = pos;
            notifyDataSetChanged();
            onPicked(pos);
        });
    }
}
