/*
 * Supplies RecyclerView rows for a list of Unsplash photos. onCreateViewHolder inflates a row
 * layout, and each holder's onBindView fills it from the photo at that position: a background
 * color, an aspect ratio from the photo's size, a Glide-loaded thumbnail and the author name.
 * Clicks on any row go to the single itemClickListener field, with the photo attached to the view
 * as its tag.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.model.UnsplashPhoto;
import com.albevio.addtextphoto.ui.customview.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder2;

public final class UnsplashImageAdapter extends RecyclerView.Adapter {

    public final List<UnsplashPhoto> photos;

    /**
     * Read when a row is clicked, not when it is bound, so it may be set or replaced at any time.
     */
    public View.OnClickListener itemClickListener;

    /**
     * The list is kept by reference, so changes the caller makes to it show up here once the
     * adapter is notified.
     */
    public UnsplashImageAdapter(ArrayList arrayList) {
        photos = arrayList;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((UnsplashImageAdapter.UnsplashImageViewHolder) holder).onBindView(i);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new UnsplashImageAdapter.UnsplashImageViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unsplash_photo, parent, false));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public class UnsplashImageViewHolder extends BaseViewHolder2 {

        @BindView(R.id.item_unsplash_photo_image_view)
        AspectRatioImageView ivThumb;

        @BindView(R.id.item_unsplash_photo_text_view)
        TextView tvAuthor;

        public UnsplashImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public final void onBindView(int position) {
            final UnsplashPhoto photo = photos.get(position);

            // Color.parseColor throws IllegalArgumentException if the photo's color string is not
            // a color it can parse.
            itemView.setBackgroundColor(Color.parseColor(photo.getColor()));

            // Dividing as double keeps the fraction: a photo 800 wide and 1200 high gives 1.5, so
            // the thumbnail is drawn 1.5 times as tall as it is wide.
            double ratio = (double) photo.getHeight() / photo.getWidth();
            ivThumb.setAspectRatio(ratio);

            // chỉ load ảnh small về
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(photo.getUrls().getSmall())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_place_holder_square))
                    .into(ivThumb);

            tvAuthor.setText(photo.getUser().getName());
            // The click listener receives only the view, so the photo travels in the tag for it to
            // read back.
            itemView.setTag(photo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(view);
                    }
                }
            });

        }
    }

}
