package com.fenrofen.photosdk.features.puzzle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.R;

import java.util.ArrayList;
import java.util.List;

/** Collage backgrounds: colours, gradients (drawable resources) or the pieces' photos (to be blurred). */
public class PuzzleBackgroundAdapter extends RecyclerView.Adapter<PuzzleBackgroundAdapter.Holder> {
    public interface BackgroundChangeListener {
        void onBackgroundSelected(SquareView squareView);
    }

    /** A background: a colour (drawableId is the colour), a drawable resource, or a drawable (a photo). */
    public static class SquareView {
        public int drawableId;
        public String text;
        public boolean isColor;
        public boolean isBitmap;
        public Drawable drawable;

        public SquareView(int drawableId, String text, boolean isColor) {
            this.drawableId = drawableId;
            this.text = text;
            this.isColor = isColor;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    private static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#FFEB3B", "#4CAF50", "#2196F3",
            "#9C27B0", "#795548"};
    private final BackgroundChangeListener listener;
    private final List<SquareView> squares = new ArrayList<>();
    private int selectedSquareIndex = -1;

    public PuzzleBackgroundAdapter(Context context, BackgroundChangeListener listener) {
        this.listener = listener;
        for (String color : COLORS) squares.add(new SquareView(Color.parseColor(color), color, true));
    }

    public PuzzleBackgroundAdapter(Context context, BackgroundChangeListener listener, boolean gradients) {
        this.listener = listener;
        int[] ids = {R.drawable.sdk_gradient_1, R.drawable.sdk_gradient_2, R.drawable.sdk_gradient_3};
        for (int id : ids) squares.add(new SquareView(id, "", false));
    }

    public PuzzleBackgroundAdapter(Context context, BackgroundChangeListener listener, List<Drawable> drawables) {
        this.listener = listener;
        for (Drawable drawable : drawables) {
            SquareView square = new SquareView(0, "", false);
            square.isBitmap = true;
            square.drawable = drawable;
            squares.add(square);
        }
    }

    public void setSelectedSquareIndex(int index) {
        selectedSquareIndex = index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        int size = Math.round(40 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(size / 8, size / 8, size / 8, size / 8);
        view.setLayoutParams(lp);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SquareView square = squares.get(position);
        if (square.isColor) holder.itemView.setBackgroundColor(square.drawableId);
        else if (square.drawable != null) holder.itemView.setBackground(square.drawable.getConstantState() == null
                ? square.drawable : square.drawable.getConstantState().newDrawable());
        else holder.itemView.setBackgroundResource(square.drawableId);
        holder.itemView.setAlpha(selectedSquareIndex == -1 || selectedSquareIndex == position ? 1f : 0.6f);
        holder.itemView.setOnClickListener(v -> {
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedSquareIndex = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
            listener.onBackgroundSelected(squares.get(selectedSquareIndex));
        });
    }

    @Override
    public int getItemCount() {
        return squares.size();
    }
}
