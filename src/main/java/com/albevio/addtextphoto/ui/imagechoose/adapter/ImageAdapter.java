/*
 * Shows a list of photos as image tiles in a RecyclerView. The adapter keeps the list it was given
 * by reference, so callers change what is shown by changing that list and then notifying the
 * adapter. Each bound tile loads its photo's content URI, carries the Photo as its view tag, and
 * passes clicks to the one itemClickListener.
 */
package com.albevio.addtextphoto.ui.imagechoose.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.base.BaseViewHolder2;

public final class ImageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Photo> photos;
    public View.OnClickListener itemClickListener;

    public ImageAdapter(FragmentActivity context, ArrayList<Photo> photos) {
        this.photos = photos;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false)
        );
    }

    /**
     * Every holder made above is a PicHolder, so the cast to BaseViewHolder2 holds and the holder
     * does its own binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2)holder).onBindView(position);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public final class PicHolder extends BaseViewHolder2 {
        @BindView(R.id.image) ImageView picture;

        public PicHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            Photo item = photos.get(position);
            ((RequestBuilder) Glide.with(context)
                    .load(item.getContentUri())
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().centerCrop())
                    .into(picture);

            // Names the tile for shared-element transitions after its position; for example,
            // position 3 gives "3_image".
            ViewCompat.setTransitionName(picture, position + "_image");

            // Puts the Photo on the same view that is handed to the click listener, so the
            // listener can get the item from that view.
            picture.setTag(item);

            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemClickListener is read when the click happens, not at bind time, and is
                    // called without a null check, so it has to be set before the first click.
                    itemClickListener.onClick(v);
                }
            });
        }
    }
}
