/*
 * Shows sticker groups as rows in a RecyclerView on the main screen. onCreateViewHolder inflates a
 * row and wraps it in StickerInMainViewHolder. onBindViewHolder passes the position to that
 * holder, which loads the group's thumbnail with Glide, sets the downloaded, free and pro badges,
 * fills in the title and count, and attaches a click listener. The adapter keeps the caller's list
 * by reference, so any change to it must be followed by a RecyclerView notify call for the rows to
 * match.
 */
package com.albevio.addtextphoto.ui.main;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;

import java.util.List;

import app.base.BaseViewHolder2;

public final class StickerMainAdapter extends RecyclerView.Adapter {
    public final List<GroupSticker> stickers;
    public StickerSelectionListener listener;

    public StickerMainAdapter(MainActivity activity, List<GroupSticker> stickers) {
        this.stickers = stickers;
        FirebaseAnalytics.getInstance(activity);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_sticker_in_main, parent, false);
        return new StickerInMainViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @Override
    public final int getItemCount() {
        // Row positions index straight into the shared list, so this count must match the list
        // that onBindView reads.
        return stickers.size();
    }

    public interface StickerSelectionListener {
    }

    public class StickerInMainViewHolder extends BaseViewHolder2 {
        /**
         * Explicit reference to the enclosing adapter, which owns the stickers list this holder
         * reads.
         */
        public final StickerMainAdapter adapter = StickerMainAdapter.this;
        /**
         * These fields are filled by the matching ViewBinding class and cleared by its unbind.
         */
        @BindView(R.id.iv_preview)
        ImageView ivPreview;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number_sticker)
        TextView tvNumber;
        @BindView(R.id.cv_free)
        CardView cvFree;
        @BindView(R.id.iv_done)
        ImageView ivDone;
        @BindView(R.id.iv_pro)
        ImageView ivPro;
        @BindDrawable(R.drawable.ic_place_holder)
        Drawable placeHolder;

        public StickerInMainViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public final void onBindView(int position) {
            GroupSticker sticker = stickers.get(position);
            // The same placeholder is shown while the image loads and when it fails.
            // DiskCacheStrategy.ALL caches both the downloaded data and the resized result.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(itemView.getContext())
                    .load(sticker.getUrlThumb())
                    .apply(options)
                    .into(ivPreview);
            boolean downloaded = sticker.isDownloaded();
            sticker.isPro();
            // Rows are recycled, so the pro icon is reset first. Only the last branch below can
            // show it again.
            ivPro.setVisibility(View.GONE);
            // For example, a downloaded group shows only the done mark. If it is not downloaded
            // and the app is purchased, it shows the free card. If it is not downloaded and not
            // purchased, a pro group shows the pro icon and any other group shows the free card.
            if (downloaded) {
                cvFree.setVisibility(View.GONE);
                ivDone.setVisibility(View.VISIBLE);
            } else {
                // Reads a shared static preferences object. When the key is absent, the value
                // false makes the app count as not purchased.
                if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false))
                    cvFree.setVisibility(View.VISIBLE);
                else {
                    ivPro.setVisibility(sticker.isPro() ? View.VISIBLE : View.GONE);
                    cvFree.setVisibility(sticker.isPro() ? View.GONE : View.VISIBLE);
                }
                ivDone.setVisibility(View.GONE);
            }
            tvTitle.setText(sticker.getEventName());
            // Combines the group's count with a localized label, for example 12 and the label
            // become "12 " followed by that label.
            tvNumber.setText(String.format("%s %s", sticker.getNumber(), itemView.getContext().getString(R.string.lbl_stickers)));
            // The tag lets code that only has the row view get the bound group back.
            itemView.setTag(sticker);
            // A new listener is built on every bind and keeps this holder, the position at bind
            // time and the group.
            itemView.setOnClickListener(new StickerClickListener(this, position, sticker));
        }
    }
}
