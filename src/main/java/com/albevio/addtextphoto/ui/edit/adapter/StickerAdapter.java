/*
 * Shows sticker thumbnails that Glide decodes to bitmaps and caches on disk. Each holder picks the
 * image source from its Sticker: a bundled drawable found by using the path as a resource name,
 * the stored path once downloaded, or otherwise the preview URL. boundSticker ties each finished
 * load to the sticker the holder still shows. A bitmap that arrives for that sticker is kept in
 * bitmap and drawn into the thumbnail.
 */
package com.albevio.addtextphoto.ui.edit.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.ui.edit.ExtendedStickerCallback;

import java.util.ArrayList;

import adapters.StickerClickListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.base.BaseViewHolder2;

public final class StickerAdapter extends RecyclerView.Adapter
{

    public final ExtendedStickerCallback listener;

    /**
     * Kept by reference, and each position indexes it directly.
     */
    public final ArrayList<Sticker> stickers;

    public final Context context;

    public StickerAdapter(Context context, ArrayList items, ExtendedStickerCallback listener)
    {
        this.context = context;
        this.stickers = items;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        ((BaseViewHolder2) viewHolder).onBindView(position);
    }

    @Override
    public final int getItemCount()
    {
        return this.stickers.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder2
    {
        public static final int VIEW_TYPE = 0;

        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.iv_thumb)
        ImageView ivThumbGroup;
        @BindView(R.id.iv_pro)
        ImageView ivPro;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }

        /**
         * The last bitmap delivered for this holder. It is null until a first load finishes, and
         * after a rebind it keeps the previous sticker's bitmap until the new one arrives.
         */
        public Bitmap bitmap = null;

        /**
         * The sticker this holder last bound; load callbacks compare against it by reference.
         */
        private Sticker boundSticker = null;

        @Override
        public final void onBindView(int position)
        {
            Sticker sticker = stickers.get(position);

            // A builder shared by both branches that asks for bitmaps, with DiskCacheStrategy.ALL
            // caching both the source data and the decoded result.
            RequestBuilder<Bitmap> thumbnail = Glide.with(itemView.getContext())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // A load still running for the row's earlier sticker is left to finish unseen.
            boundSticker = sticker;

            if (sticker.isAssets())
            {
                String mDrawableName = sticker.getPath();
                Context context = itemView.getContext();
                // getIdentifier returns 0 when no drawable has that name.
                int resourceId = context.getResources().getIdentifier(mDrawableName, "drawable", context.getPackageName());
                RequestBuilder<Bitmap> request = thumbnail.load(resourceId);
                request.into(new CustomTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(@NonNull Bitmap loaded, Transition<? super Bitmap> transition)
                    {
                        // Example: a holder shows sticker A and is rebound to B, then A's load
                        // finishes. boundSticker is B, so A's bitmap is dropped and neither the
                        // field nor the view changes. The check is by reference, so an equal but
                        // separate Sticker object also counts as different.
                        if (boundSticker != sticker) return;
                        bitmap = loaded;
                        ivThumbGroup.setImageBitmap(loaded);
                    }

                    // Nothing is released here, so the view and bitmap keep their last image when
                    // Glide clears this load.
                    @Override
                    public void onLoadCleared(Drawable placeholder)
                    {

                    }
                });
            }
            else
            {
                String link;
                // Downloaded stickers load from their stored path; the others fall back to the
                // preview URL.
                if (sticker.isDownloaded())
                {
                    link = sticker.getPath();
                }
                else
                {
                    link = sticker.getUrlPreview();
                }
                RequestBuilder<Bitmap> request = thumbnail.load(link);
                request.into(new CustomTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(@NonNull Bitmap loaded, Transition<? super Bitmap> transition)
                    {
                        if (boundSticker != sticker) return;
                        bitmap = loaded;
                        ivThumbGroup.setImageBitmap(loaded);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder)
                    {

                    }
                });
            }
            itemView.setTag(sticker);
            // The listener receives this holder and the position captured at this bind.
            itemView.setOnClickListener(new StickerClickListener(this, position));
        }
    }
}
