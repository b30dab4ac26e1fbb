/*
 * Shows the contents of one package as cells. A font appears as sample text in its own typeface
 * and a sticker as a cropped image. The list is passed as a raw ArrayList and read through items
 * on each count and bind.
 */
package com.albevio.addtextphoto.ui.puchased.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.data.db.entity.Item;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder2;

public final class AdapterPackageDetail extends RecyclerView.Adapter {

    public List<? extends Item> items;

    /**
     * The raw list is not checked, so any element that is not an Item fails with a
     * ClassCastException when its cell is bound.
     */
    public AdapterPackageDetail(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder2 vhItem = (BaseViewHolder2) holder;
        vhItem.onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_package_detail, parent, false);
        return new PackageDetailViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public class PackageDetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_frame)
        ImageView ivFrame;
        @BindView(R.id.v)
        View v;
        @BindView(R.id.tvText)
        TextView tvText;

        public PackageDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void onBindView(int position) {
            Item item = items.get(position);
            // The frame stays visible for both kinds, and only the text view is switched.
            ivFrame.setVisibility(View.VISIBLE);

            if (item instanceof Font) {
                // The path comes from item.getFont(), and the text is made visible only when that
                // path is non-empty.
                String path = item.getFont().getPathFileFont(itemView.getContext());
                if (!TextUtils.isEmpty(path)) {
                    Typeface typeface = FileUtils.loadTypeface(itemView.getContext(), path);
                    tvText.setTypeface(typeface);
                    tvText.setVisibility(View.VISIBLE);
                }
            } else if (item instanceof Sticker) {
                // Hiding the text first keeps a recycled font cell's sample from showing over the
                // sticker.
                tvText.setVisibility(View.GONE);
                Item sticker = item.getSticker();
                // Unlike AdapterPackage, no disk cache strategy is set, so Glide's default
                // applies. The image is center-cropped to 160 by 160 pixels.
                Glide.with(itemView.getContext())
                        .load(sticker.getPath())
                        .placeholder(R.drawable.thumbs)
                        .override(160, 160)
                        .apply(RequestOptions.centerCropTransform())
                        .into(ivFrame);
            }
        }
    }
}
