/*
 * Shows a flat list of FontItem tiles, each with a Glide-loaded thumbnail and a title, and reports
 * a tapped tile's font and position to itemClickListener. AdapterShopFont creates one of these per
 * bound group and sets the listener to a FontClickRelay.
 */
package com.albevio.addtextphoto.ui.store.adapter;

import callback.ItemClickCallbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;

import java.util.ArrayList;

import app.base.BaseViewHolder2;

public final class AdapterShopItemBuy extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<FontItem> items;
    public ItemClickCallbacks itemClickListener;

    public AdapterShopItemBuy(Context context, ArrayList<FontItem> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's context.
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_shop_detail, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_item)
        ImageView ivItem;

        @BindView(R.id.ivName)
        TextView ivName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }


        public void onBindView(final int position) {
            final FontItem font = items.get(position);
            // Each view can be null because its binding uses a non-required lookup; a missing view
            // is skipped rather than causing a failure.
            if (this.ivItem != null) {
                // The default sticker drawable shows while loading and also if loading fails;
                // DiskCacheStrategy.ALL caches both the fetched image and the transformed one.
                Glide.with(context)
                        .load(font.getUrlThumb())
                        .placeholder(R.drawable.sticker_default)
                        .error(R.drawable.sticker_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(this.ivItem);
            }

            if (this.ivName != null) {
                this.ivName.setText(font.getTitle());
            }

            // The listener captures the font and position of this bind and reads itemClickListener
            // only when tapped, so taps do nothing while that listener is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(font, position);
                    }
                }
            });
        }

    }
}
