package com.fenrofen.photosdk.features.crop.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import aspectratio.AspectRatio;

/** The aspect ratios to choose from; without the collage flag the list starts with Free (0:0). */
public class AspectRatioPreviewAdapter extends RecyclerView.Adapter<AspectRatioPreviewAdapter.Holder> {
    public interface OnNewSelectedListener {
        void onNewAspectRatioSelected(AspectRatio aspectRatio);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    private final List<AspectRatio> ratios = new ArrayList<>();
    private OnNewSelectedListener listener;
    private int lastSelected;

    public AspectRatioPreviewAdapter(boolean isCollage) {
        if (!isCollage) ratios.add(new AspectRatio(0, 0));
        ratios.addAll(Arrays.asList(new AspectRatio(1, 1), new AspectRatio(4, 3), new AspectRatio(3, 4),
                new AspectRatio(16, 9), new AspectRatio(9, 16), new AspectRatio(4, 5), new AspectRatio(3, 2),
                new AspectRatio(2, 3)));
    }

    public void setListener(OnNewSelectedListener listener) {
        this.listener = listener;
    }

    public void setLastSelectedView(int index) {
        lastSelected = index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(28, 28, 28, 28);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AspectRatio ratio = ratios.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(ratio.getWidth() == 0 ? "Free" : ratio.getWidth() + ":" + ratio.getHeight());
        view.setTextColor(position == lastSelected ? Color.WHITE : Color.GRAY);
        view.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            lastSelected = pos;
            notifyDataSetChanged();
            if (listener != null) listener.onNewAspectRatioSelected(ratios.get(lastSelected));
        });
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }
}
