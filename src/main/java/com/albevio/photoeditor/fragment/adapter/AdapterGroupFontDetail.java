/*
 * Shows one row per FontItem in a RecyclerView, each with a thumbnail and either a state icon or a
 * use button chosen from the item's state. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes the position to the holder's onBindView. That method looks up the item,
 * loads the thumbnail with Glide, resolves the state and toggles the views. The holder keeps the
 * bound item and state, so markUsed and applyState can change both the item and the icon without a
 * rebind. Each row gets a FontGroupClickListener carrying its holder and position.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;

import app.base.BaseViewHolder2;
import app.ui.photoeditor.FontGroupClickListener;

import java.util.ArrayList;
import java.util.List;

import fontstore.FontItemClickListener;

/**
 * The adapter keeps the list it was given, not a copy, so edits to that list appear after the
 * matching notify call.
 */
public final class AdapterGroupFontDetail extends RecyclerView.Adapter {
    public final List<FontItem> fontItems;
    /**
     * Not read in this adapter; it is left public for other classes to set and read.
     */
    public FontItemClickListener clickListener;

    public AdapterGroupFontDetail(ArrayList<FontItem> fontItems) {
        this.fontItems = fontItems;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_group_font, parent, false);
        return new FontGroupViewHolder(view);
    }

    /**
     * An inner class, so it reads fontItems directly and exposes its adapter to the click
     * listener.
     */
    public class FontGroupViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_thumb_font)
        ImageView ivThumb;
        @BindView(R.id.iv_state_font)
        public ImageView ivStateFont;
        @BindView(R.id.btn_use_font)
        TextView btnUseFont;
        @BindDrawable(2131231491)
        Drawable downloadFont;
        @BindDrawable(2131231492)
        Drawable useFont;
        @BindDrawable(2131231493)
        Drawable viewAdsDownload;
        @BindView(R.id.rl_state)
        RelativeLayout rlState;
        /**
         * Both fields are reassigned on every bind and by markUsed and applyState, so they
         * describe the item this row last showed.
         */
        public FontItem fontItem;
        public FontItem.State state;
        public final AdapterGroupFontDetail adapter = AdapterGroupFontDetail.this;

        public FontGroupViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Changes only the holder state, the item state and the icon drawable. Which views are
         * visible stays as the last bind or applyState left it.
         */
        public final void markUsed() {
            state = FontItem.State.USED_FONT;
            fontItem.setState(state);
            ivStateFont.setImageDrawable(useFont);
        }

        /**
         * true shows the used icon and hides the button with INVISIBLE, which keeps its space,
         * while onBindView uses GONE. false shows the button and marks the item DOWNLOADED. Either
         * way the state is written back to the item.
         */
        public final void applyState(boolean validateVideo) {
            if (validateVideo) {
                ivStateFont.setVisibility(View.VISIBLE);
                btnUseFont.setVisibility(View.INVISIBLE);
                ivStateFont.setImageDrawable(useFont);
                state = FontItem.State.USED_FONT;
            } else {
                ivStateFont.setVisibility(View.INVISIBLE);
                btnUseFont.setVisibility(View.VISIBLE);
                state = FontItem.State.DOWNLOADED;
            }
            fontItem.setState(state);
        }

        @Override
        public final void onBindView(int position) {
            // The position comes from RecyclerView and must be within fontItems; an out-of-range
            // index throws.
            fontItem = fontItems.get(position);
            // One placeholder image covers both loading and failed loads. DiskCacheStrategy.ALL
            // keeps both the source data and the decoded image on disk.
            Glide.with(itemView.getContext())
                    .load(fontItem.getThumbRect())
                    .placeholder(R.drawable.ic_placeholderfont)
                    .error(R.drawable.ic_placeholderfont)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivThumb);

            // The item computes its state from a context. The holder keeps its own copy, so the
            // purchase override below changes only what this row shows, not the item.
            state = fontItem.getState(itemView.getContext());
            SharedPreferences preferences = SharedPreference.preferences;
            // check is purchased
            if (preferences.getBoolean("IS_APP_PURCHASED", false) && state == FontItem.State.WATCH_VIDEO_TO_DOWNLOAD) {
                // Example: when the app is purchased, an item in WATCH_VIDEO_TO_DOWNLOAD shows the
                // plain download icon instead of the video one.
                state = FontItem.State.NEED_DOWNLOAD;
            }
            // A state not listed in these branches leaves the views as the recycled row last had
            // them.
            if (state == FontItem.State.USED_FONT) {
                ivStateFont.setVisibility(View.VISIBLE);
                btnUseFont.setVisibility(View.GONE);
                ivStateFont.setImageDrawable(useFont);
            } else if (state == FontItem.State.DOWNLOADED) {
                ivStateFont.setVisibility(View.GONE);
                btnUseFont.setVisibility(View.VISIBLE);
            } else if (state == FontItem.State.NEED_DOWNLOAD) {
                btnUseFont.setVisibility(View.GONE);
                ivStateFont.setVisibility(View.VISIBLE);
                ivStateFont.setImageDrawable(downloadFont);
            } else if (state == FontItem.State.WATCH_VIDEO_TO_DOWNLOAD) {
                btnUseFont.setVisibility(View.GONE);
                ivStateFont.setVisibility(View.VISIBLE);
                ivStateFont.setImageDrawable(viewAdsDownload);
            }
            // A new listener is set on each bind so it carries this holder and the current
            // position.
            itemView.setOnClickListener(new FontGroupClickListener(this, position));
        }
    }

    @Override
    public final int getItemCount() {
        return fontItems.size();
    }
}
