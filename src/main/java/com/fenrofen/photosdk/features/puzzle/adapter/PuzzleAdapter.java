package com.fenrofen.photosdk.features.puzzle.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.features.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/** Small drawings of the collage layouts; a click picks one. */
public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout, int position);
    }

    static class LayoutPreview extends View {
        PuzzleLayout layout;
        boolean selected;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LayoutPreview(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (layout == null) return;
            paint.setColor(selected ? Color.WHITE : Color.GRAY);
            for (int i = 0; i < layout.getAreaCount(); i++) {
                RectF a = layout.getArea(i);
                canvas.drawRect(a.left * getWidth() + 2, a.top * getHeight() + 2, a.right * getWidth() - 2,
                        a.bottom * getHeight() - 2, paint);
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(LayoutPreview view) {
            super(view);
        }
    }

    private final List<PuzzleLayout> layouts = new ArrayList<>();
    private OnItemClickListener listener;
    private int selectedIndex = -1;

    public void refreshData(List<PuzzleLayout> layouts, List<?> unused) {
        this.layouts.clear();
        this.layouts.addAll(layouts);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutPreview view = new LayoutPreview(parent.getContext());
        int size = Math.round(56 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(size / 8, size / 8, size / 8, size / 8);
        view.setLayoutParams(lp);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LayoutPreview view = (LayoutPreview) holder.itemView;
        view.layout = layouts.get(position);
        view.selected = position == selectedIndex;
        view.invalidate();
        view.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) return;
            selectedIndex = clicked;
            notifyDataSetChanged();
            if (listener != null) listener.onItemClick(layouts.get(selectedIndex), selectedIndex);
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }
}
