/*
 * Shows photo albums as rows with a name, a photo count and a cover image. The adapter keeps the
 * album list it was given. Each row puts its AlbumPhoto on the root view's tag before wiring the
 * click, and clicks reach itemClickListener only when one is set. The divider under each row is
 * set on every bind, because rows are recycled.
 */
package com.albevio.addtextphoto.ui.imagechoose.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.AlbumPhoto;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder2;

public final class PictureFolderAdapter extends RecyclerView.Adapter {

    public final List<AlbumPhoto> albums;
    public View.OnClickListener itemClickListener;

    public PictureFolderAdapter(ArrayList<AlbumPhoto> albums) {
        this.albums = albums;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureFolderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_folder, parent,false)
        );
    }

    /**
     * Every holder created above is a PictureFolderViewHolder, which does its own binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2)holder).onBindView(position);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public final
    class PictureFolderViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_name_pic) TextView tvNamePic;
        @BindView(R.id.tv_number) TextView tvNumber;
        @BindView(R.id.iv_first_image) ImageView ivFirstImage;
        @BindView(R.id.root) View view;
        @BindView(R.id.line) View line;

        public PictureFolderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            // The divider check below compares position with the last index; for example, with 5
            // albums only position 4 loses its line. The VISIBLE branch restores the line on a
            // recycled row that was last before.
            AlbumPhoto folder = albums.get(position);
            tvNamePic.setText(folder.getName());
            // The count is the size of the album's photo list, turned into a string first because
            // setText with an int would be taken as a string resource id.
            tvNumber.setText(String.valueOf(folder.getPhotos().size()));

            ((RequestBuilder) Glide.with(itemView.getContext())
                    .load(folder.getCoverPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().centerCrop()).into(ivFirstImage);
            view.setTag(folder);

            view.setOnClickListener(v -> {
                // Reading the field once means the null check and the call see the same listener.
                View.OnClickListener listener = itemClickListener;
                if (listener != null) listener.onClick(v);
            });

            // no divider under the last folder
            if (position == albums.size() - 1)
                line.setVisibility(View.GONE);
            else
                line.setVisibility(View.VISIBLE);
        }
    }
}
