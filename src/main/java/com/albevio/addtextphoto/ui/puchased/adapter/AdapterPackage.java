/*
 * Lists the downloaded packages of one group. Each row previews the group's first font as text in
 * that typeface, or its first sticker as an image. It then shows the name, the folder size and, in
 * edit mode, a remove icon. Taps on the row and the icon go to ItemClickListener and
 * RemoveClickListener, which call the adapter's listener with the item.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.utils.FileUtils;

import java.util.List;

import app.base.BaseViewHolder2;

import purchase.OnPackageClickListener;

public final class AdapterPackage extends RecyclerView.Adapter {
    public final List<GroupItem> items;
    public OnPackageClickListener listener;
    /**
     * Read only during bind, so toggling it needs a rebind, such as notifyDataSetChanged, to show
     * or hide the remove icons.
     */
    public boolean editMode = false;

    public AdapterPackage(List<GroupItem> items) {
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
                .inflate(R.layout.item_package_downloaded, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public class PackageViewHolder extends BaseViewHolder2 {
        // Enclosing adapter, read by the click listeners
        final AdapterPackage outer = AdapterPackage.this;
        @BindView(R.id.iv_remove_pack)
        ImageView ivRemovePack;
        @BindView(R.id.iv_first_image)
        ImageView ivFirstImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_capacity)
        TextView tvCapacity;
        @BindView(R.id.iv_detail)
        ImageView ivDetail;
        @BindView(R.id.ivFirstText)
        TextView ivFirstText;


        public PackageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs once per holder, and onBindView only fills the views already bound.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void onBindView(int position) {
            GroupItem groupItem = items.get(position);
            // Holders are recycled, so both previews are reset before the item type picks one.
            ivFirstImage.setVisibility(View.VISIBLE);
            ivFirstText.setVisibility(View.INVISIBLE);
            if (groupItem instanceof GroupFont) {
                GroupFont groupFont = (GroupFont) groupItem;
                // Only the first font is shown, and an empty font list throws here.
                Font item = groupFont.getFont().get(0);
                ivFirstImage.setVisibility(View.INVISIBLE);
                ivFirstText.setVisibility(View.VISIBLE);
                String path = item.getPathFileFont(itemView.getContext());
                // With an empty path the typeface is left as it was.
                if (!TextUtils.isEmpty(path)) {
                    Typeface typeface = FileUtils.loadTypeface(itemView.getContext(), path);
                    ivFirstText.setTypeface(typeface);
                }
            } else if (groupItem instanceof GroupSticker) {
                GroupSticker groupSticker=(GroupSticker)groupItem;
                // The first sticker is previewed with Glide. The original and resized images are
                // both cached on disk, a placeholder shows while loading, and the result is
                // center-cropped to 160 by 160 pixels.
                Sticker sticker = (Sticker) groupSticker.getStickerArrayList().get(0);
                Glide.with(itemView.getContext())
                        .load(sticker.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.thumbs)
                        .override(160, 160)
                        .apply(RequestOptions.centerCropTransform())
                        .into(ivFirstImage);
            }
            tvTitle.setText(groupItem.getEventName());
            tvCapacity.setText(groupItem.getFolderSize(itemView.getContext()));
            // Visibility follows the adapter's editMode at the moment of binding.
            if (editMode) {
                ivRemovePack.setVisibility(View.VISIBLE);
            } else {
                ivRemovePack.setVisibility(View.GONE);
            }
            // Each bind creates new listeners holding this row's item and position, so a recycled
            // holder never reports an earlier row.
            ivRemovePack.setOnClickListener(new RemoveClickListener(this, groupItem, position));
            itemView.setOnClickListener(new ItemClickListener(this, groupItem, position));
        }
    }
}
