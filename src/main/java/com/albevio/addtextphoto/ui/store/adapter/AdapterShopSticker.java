/*
 * Lists sticker packs, one row per GroupSticker, each with a Glide thumbnail, the event name, and
 * badges and buttons chosen by three things: whether the pack is downloaded, whether the app is
 * purchased, and whether the pack is pro. Row taps, the download button and the watch-ad label
 * each get their own listener object, built from the holder and the bound position. The download
 * button and the watch-ad label also carry the bound GroupSticker as their tag. The purchase flag
 * is read from SharedPreference.preferences, so that field must be set up before any row is bound.
 */
package com.albevio.addtextphoto.ui.store.adapter;

import callback.ItemClickCallbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;

import java.util.List;

import listener.StickerDownloadClickListener;
import listener.StickerItemClickListener;
import listener.StickerWatchAdClickListener;

import app.base.BaseViewHolder2;

public final class AdapterShopSticker extends RecyclerView.Adapter {
    public ItemClickCallbacks itemClickListener;
    public final List<GroupSticker> groups;
    public final Context context;

    public AdapterShopSticker(FragmentActivity context, List groupStickers) {

        this.groups = groupStickers;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public class MyShopViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_free)
        ImageView ivFree;

        @BindView(R.id.btn_download)
        public ImageView btnDownload;

        @BindView(R.id.btn_done)
        public ImageView btnDone;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.ivThumb)
        ImageView ivThumb;

        @BindView(R.id.iv_pro)
        ImageView ivPro;

        @BindView(R.id.tvWatchAd)
        public TextView tvWatchAd;

        /**
         * The GroupSticker most recently bound to this holder; onBindView replaces it on every
         * bind.
         */
        public GroupSticker sticker;


        public MyShopViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            GroupSticker sticker = groups.get(position);
            this.sticker = sticker;
            this.ivThumb.setVisibility(View.VISIBLE);
            this.tvName.setText(sticker.getEventName());


            Glide.with(context).load(sticker.getUrlThumb()).placeholder(R.drawable.sticker_default).error(R.drawable.sticker_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.ivThumb);


            // Each branch sets every badge and button explicitly because holders are recycled, and
            // a view left out would keep the state of the pack the holder showed before.
            // Downloaded packs show only btnDone; the rest are INVISIBLE, so they still hold their
            // space.
            if (sticker.isDownloaded()) {
                this.btnDone.setVisibility(View.VISIBLE);
                this.tvWatchAd.setVisibility(View.INVISIBLE);
                btnDownload.setVisibility(View.INVISIBLE);
                this.ivPro.setVisibility(View.INVISIBLE);
                this.ivFree.setVisibility(View.INVISIBLE);
            } else {
                // A missing IS_APP_PURCHASED key counts as not purchased. When the app is
                // purchased, btnDownload is GONE and tvWatchAd is the action for both free and pro
                // packs.
                if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
                    this.tvWatchAd.setVisibility(View.VISIBLE);
                    this.btnDownload.setVisibility(View.GONE);
                    this.ivPro.setVisibility(View.INVISIBLE);
                    this.ivFree.setVisibility(View.INVISIBLE);

                } else {
                    // When the app is not purchased, a pro pack shows btnDownload and the pro
                    // badge, and a free pack shows tvWatchAd and the free badge.
                    this.tvWatchAd.setVisibility(sticker.isPro() ? View.INVISIBLE : View.VISIBLE);
                    this.btnDownload.setVisibility(sticker.isPro() ? View.VISIBLE : View.INVISIBLE);
                    this.ivPro.setVisibility(sticker.isPro() ? View.VISIBLE : View.INVISIBLE);
                    this.ivFree.setVisibility(sticker.isPro() ? View.INVISIBLE : View.VISIBLE);
                }

                this.btnDone.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new StickerItemClickListener(this, position));


            this.btnDownload.setTag(sticker);
            this.btnDownload.setOnClickListener(new StickerDownloadClickListener(this, position));


            // The label reads lbl_download when purchased and lbl_watch_ads otherwise, which
            // matches the branches above that make tvWatchAd visible.
            this.tvWatchAd.setText(SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false) ? R.string.lbl_download : R.string.lbl_watch_ads);
            this.tvWatchAd.setTag(sticker);
            this.tvWatchAd.setOnClickListener(new StickerWatchAdClickListener(this, position));
        }
    }
}
