package com.albevio.addtextphoto.ui.mycreative.adapter;

import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActionModeCallback;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.addtextphoto.ui.mycreative.ViewFullImageActivity;
import com.bumptech.glide.Glide;
import com.fenrofen.photosdk.activity.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of saved pictures. A tap opens the full view at that picture; a long press starts the selection
 * (action mode), in which taps select and unselect; the menu button of a picture opens its menu (edit, share,
 * set wallpaper, delete). selectedPhotos is keyed by position.
 */
public class MyCreateAdapter extends RecyclerView.Adapter<MyCreateAdapter.ViewHolder> {
    public final List<Photo> photos;
    public final SparseArray<Photo> selectedPhotos = new SparseArray<>();
    public boolean selectionMode;
    public ItemListener listener;
    private final MyCreateActivity activity;

    public MyCreateAdapter(ArrayList<Photo> photos, MyCreateActivity activity) {
        this.photos = photos;
        this.activity = activity;
    }

    public List<Photo> getListFileSelected() {
        List<Photo> selected = new ArrayList<>();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            selected.add(selectedPhotos.valueAt(i));
        }
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_create, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Photo photo = photos.get(position);
        Glide.with(holder.itemView).load(photo.getContentUri()).centerCrop().into(holder.ivPhoto);
        holder.viewSelected.setVisibility(selectionMode && selectedPhotos.get(position) != null ? View.VISIBLE : View.GONE);
        holder.btnMenu.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        holder.btnMenu.setTag(photo);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    void onItemClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (selectionMode) {
            if (selectedPhotos.get(position) != null) {
                selectedPhotos.remove(position);
            } else {
                selectedPhotos.put(position, photos.get(position));
            }
            notifyItemChanged(position);
            activity.setTitle();
            return;
        }
        Intent intent = new Intent(activity, ViewFullImageActivity.class);
        intent.putParcelableArrayListExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE", new ArrayList<>(photos));
        intent.putExtra("com.albevio.addtextphotoEXTRA_POSITION", position);
        activity.startActivityForResult(intent, MyCreateActivity.DEFAULT_CODE);
    }

    boolean onItemLongClick(int position) {
        if (position == RecyclerView.NO_POSITION || selectionMode) {
            return false;
        }
        selectionMode = true;
        selectedPhotos.put(position, photos.get(position));
        notifyDataSetChanged();
        if (activity.actionMode == null) {
            activity.actionMode = activity.startSupportActionMode(new MyCreateActionModeCallback(activity));
        }
        activity.setTitle();
        return true;
    }

    /** Ends the selection (the action mode closed). */
    public void clearSelection() {
        selectionMode = false;
        selectedPhotos.clear();
        notifyDataSetChanged();
    }

    /** The screen's side of the list (MyCreateItemListener); the picture menu reaches the screen through it. */
    public interface ItemListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_POSITION = 0;
        public final MyCreateAdapter adapter;
        final ImageView ivPhoto;
        final View viewSelected;
        final View btnMenu;

        ViewHolder(View itemView, MyCreateAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            viewSelected = itemView.findViewById(R.id.view_selected);
            btnMenu = itemView.findViewById(R.id.btn_menu);
            itemView.setOnClickListener(v -> adapter.onItemClick(getBindingAdapterPosition()));
            itemView.setOnLongClickListener(v -> adapter.onItemLongClick(getBindingAdapterPosition()));
            btnMenu.setOnClickListener(new DialogClickListener(this, 4));
        }
    }
}
