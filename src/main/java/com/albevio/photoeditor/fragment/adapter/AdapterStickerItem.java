/*
 * Shows the stickers of one GroupSticker as thumbnails, taking the count and the items from the
 * group's sticker list. Each bind loads a bitmap with Glide into a CustomTarget rather than
 * straight into the ImageView, so the holder can keep the decoded bitmap as well as display it.
 * Stickers bundled with the app are resolved to a drawable resource by name, downloaded ones are
 * read from their path, and the rest from a preview URL. A StickerItemClickListener receives the
 * holder and the position.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseViewHolder2;
import app.ui.photoeditor.StickerItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.ui.edit.StickerCallback;

public final class AdapterStickerItem extends RecyclerView.Adapter {
    /**
     * The group's list is read on every count and bind, so its size must not change without the
     * adapter being notified.
     */
    public final GroupSticker group;
    public StickerCallback editCallback;

    public AdapterStickerItem(GroupSticker group) {
        this.group = group;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new StickerItemViewHolder(view);
    }

    public class StickerItemViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_thumb)
        ImageView ivThumbGroup;
        @BindView(R.id.iv_pro)
        ImageView ivPro;
        @BindView(R.id.progress)
        ProgressBar progressBar;

        /**
         * Holds the last bitmap delivered for this row; after a rebind it keeps the previous
         * sticker's bitmap until the new load finishes.
         */
        public Bitmap bitmap = null;
        public static final int defaultPosition = 0;
        public final AdapterStickerItem adapter = AdapterStickerItem.this;
        /**
         * The sticker last bound to this row. The load callbacks compare against it by identity
         * and drop a result that belongs to an earlier sticker.
         */
        private Sticker boundSticker = null;

        public StickerItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public final void onBindView(int position) {
            Sticker sticker = group.getStickerArrayList().get(position);
            // A load still running for the row's earlier sticker is left to finish unseen.
            boundSticker = sticker;

            RequestBuilder<Bitmap> bitmapBuilder = Glide.with(itemView.getContext())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // For bundled stickers, getPath holds a drawable resource name rather than a file
            // path.
            if (sticker.isAssets()) {
                String path = sticker.getPath();
                Context ctx = itemView.getContext();
                Resources res = ctx.getResources();
                String packageName = ctx.getPackageName();
                // getIdentifier returns 0 when no drawable has that name, and that 0 is what Glide
                // is then asked to load.
                int resId = res.getIdentifier(path, "drawable", packageName);
                RequestBuilder<Bitmap> request = bitmapBuilder.load(resId);

                request.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // Example: a row bound to sticker A and then rebound to B before A's
                        // bitmap arrives ignores A's result here, so B's thumbnail is not
                        // overwritten.
                        if (boundSticker != sticker) return;
                        bitmap = resource;
                        ivThumbGroup.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            } else {
                // Downloaded stickers load from their local path and the rest from the preview
                // URL; both are cached on disk by the ALL strategy.
                RequestBuilder<Bitmap> request = bitmapBuilder.load(sticker.isDownloaded() ?
                        sticker.getPath() : sticker.getUrlPreview());
                request.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        if (boundSticker != sticker) return;
                        bitmap = resource;
                        ivThumbGroup.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
            itemView.setTag(sticker);
            // The position is captured at bind time and passed to the listener along with this
            // holder.
            itemView.setOnClickListener(new StickerItemClickListener(this, position));
        }
    }

    @Override
    public final int getItemCount() {
        return group.getStickerArrayList().size();
    }
}
