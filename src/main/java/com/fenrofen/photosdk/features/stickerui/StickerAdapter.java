package com.fenrofen.photosdk.features.stickerui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A grid of stickers; a click hands the sticker's bitmap to the listener. */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public interface OnClickStickerListener {
        void addSticker(android.graphics.Bitmap bitmap);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    private final Context context;
    private final int[] stickers;
    private final OnClickStickerListener listener;

    public StickerAdapter(Context context, int[] stickers, OnClickStickerListener listener) {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(stickers[position]);
        holder.itemView.setOnClickListener(v -> listener.addSticker(
                BitmapFactory.decodeResource(context.getResources(), stickers[holder.getBindingAdapterPosition()])));
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }
}
