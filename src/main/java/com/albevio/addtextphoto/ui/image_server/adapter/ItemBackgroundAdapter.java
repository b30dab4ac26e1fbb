/*
 * Fills one background group's grid with thumbnails from a single BackGroundItem, passing each
 * cell's position to the item to get its thumbnail path and pro flag. Each cell shows a pro badge
 * unless the app is marked as purchased in shared preferences. It loads its thumbnail with Glide,
 * using the square placeholder both while loading and on failure. Clicks are reported to
 * clickListener with the group and the cell position.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;

import app.base.BaseViewHolder2;
import listener.BackgroundSelectionListener;

public class ItemBackgroundAdapter extends RecyclerView.Adapter {
    public final BackGroundImageResponse.BackGroundItem backgroundItem;
    public BackgroundSelectionListener clickListener;

    public ItemBackgroundAdapter(BackGroundImageResponse.BackGroundItem backGroundItem) {
        this.backgroundItem = backGroundItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_image, parent, false);
        return new ItemBackgroundViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Always six cells, at positions 0 to 5, whatever the group holds. The item must answer
        // isPro and getPathThumbBg for each of those positions.
        return 6;
    }

    public class ItemBackgroundViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_background)
        ImageView ivBackground;
        @BindView(R.id.iv_pro)
        ImageView ivPro;

        @BindDrawable(R.drawable.ic_place_holder_square)
        Drawable drawable;

        public ItemBackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(final int position) {
            SharedPreferences preferences = SharedPreference.preferences;
            // Read on every bind rather than cached, so a purchase shows up once rows rebind. A
            // missing key counts as not purchased.
            boolean isPro = preferences.getBoolean("IS_APP_PURCHASED", false);
            // The badge shows only when the app is not purchased and this cell is pro, so a
            // purchased app hides every badge.
            ivPro.setVisibility(isPro || !backgroundItem.isPro(position) ? View.GONE : View.VISIBLE);
            // Asset thumbnails are loaded as a parsed Uri, while others are handed to Glide as the
            // plain path string.
            if (backgroundItem.isFromAsset()) {
                Glide.with(itemView.getContext())
                        .load(Uri.parse(backgroundItem.getPathThumbBg(position)))
                        .placeholder(drawable)
                        .error(drawable)
                        .into(ivBackground);
            } else {
                Glide.with(itemView.getContext())
                        .load(backgroundItem.getPathThumbBg(position))
                        .placeholder(drawable)
                        .error(drawable)
                        .into(ivBackground);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one assigned after binding still gets
                    // clicks. The position passed is the value captured at bind time.
                    if (clickListener != null) {
                        clickListener.onBackgroundSelected(backgroundItem, position);
                    }
                }
            });
        }
    }
}
