/*
 * Lists image files with Glide-loaded thumbnails and supports a multi-select mode. Outside that
 * mode, tapping a row reports onClickItem and the "more" icon reports onClickMore. A long press or
 * setSelecteAllFile enters selection mode, where each row shows a radio button in place of the
 * more icon. Selected files live in sparseArray keyed by list position: putItem toggles them, and
 * getListFileSelected and getNumberItemSelected read them back. clearAllSelected leaves the mode,
 * and each mode change rebinds every row so visibility follows the flag.
 */
package com.fenrofen.photosdk.moreutils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.viewcustom.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyPhotoAlbumAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The size of this list is the item count, and its indices are the keys stored in sparseArray.
     */
    private List<File> myCreativePaths;
    /**
     * Holds selected files keyed by their position in myCreativePaths, and a key is present only
     * while that row is selected.
     */
    public SparseArray<File> sparseArray;
    private Context context;
    private OnActionItemFile onClickListener;
    /**
     * This is the selection-mode flag. When true, rows show the radio button and taps toggle
     * selection; when false, rows show the more icon and taps open the item.
     */
    private boolean isSelectedFile = false;

    public MyPhotoAlbumAdapter(List<File> myCreativePaths, Context context) {
        this.myCreativePaths = myCreativePaths;
        this.context = context;
        sparseArray = new SparseArray<>();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.amo_sdk_item_photo_album, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnClickListener(MyPhotoAlbumAdapter.OnActionItemFile onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void clearAllSelected() {
        // Clearing the flag leaves selection mode entirely, not just the selection, so the rebind
        // hides the radio buttons again.
        isSelectedFile = false;
        if (sparseArray != null) {
            sparseArray.clear();
        }
        this.notifyDataSetChanged();
    }

    public List<File> getListFileSelected() {
        if (sparseArray.size() > 0) {
            List<File> list = new ArrayList<>();
            // SparseArray keeps its keys in ascending order, so files come back in list order. For
            // example, selecting position 4 and then position 1 returns file1 followed by file4.
            for (int i = 0; i < sparseArray.size(); i++) {
                File file = sparseArray.valueAt(i);
                list.add(file);
            }
            return list;
        }
        return new ArrayList<>();
    }

    public int getNumberItemSelected() {
        if (sparseArray == null) return 0;
        return sparseArray.size();
    }

    /**
     * toggle item in sparseArray and check or uncheck its radio button
     *
     * @param position    (index)
     */
    public void putItem(RadioButton radioButton, int position, File file) {
        if (sparseArray == null) return;
        // A position counts as selected only when it holds an equal file. If a different file sits
        // at that key, the new file replaces it and the button is checked.
        if (sparseArray.get(position) != null && sparseArray.get(position).equals(file)) {
            sparseArray.remove(position);
            radioButton.setChecked(false);
        } else {
            sparseArray.put(position, file);
            radioButton.setChecked(true);
        }
        // Rebinding the row lets onBindView recompute the checked state from sparseArray, which
        // matches the setChecked call just made.
        notifyItemChanged(position);
    }

    /**
     * set select all file -> to set visible radiobutton, more
     */
    public void setSelecteAllFile() {
        // With a null or empty list nothing happens, so selection mode is not entered.
        if (myCreativePaths != null && myCreativePaths.size() > 0) {
            if (sparseArray == null) return;
            isSelectedFile = true;
            for (int i = 0; i < myCreativePaths.size(); i++) {
                File file = myCreativePaths.get(i);
                sparseArray.put(i, file);
            }
            if (onClickListener != null) {
                // Here the listener gets position 1 and a null file rather than a real item, so
                // onSelectedItem must cope with a null file.
                onClickListener.onSelectedItem(1, null);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnActionItemFile {
        void onSelectedItem(int position, File file);

        void onItemLongClick(int position, File file);

        void onClickItem(int position, File file);

        // more
        void onClickMore(View view, File file);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return myCreativePaths.size();
    }

    public class ViewHolder extends BaseViewHolder {
        ImageView ivMyCreative;
        RadioButton rbSelect;
        ImageView ivMore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMyCreative = itemView.findViewById(R.id.iv_frame);
            rbSelect = itemView.findViewById(R.id.cb_selected);
            ivMore = itemView.findViewById(R.id.iv_more);
        }

        @Override
        public void onBindView(int position) {

            File file = myCreativePaths.get(position);
            // DiskCacheStrategy.ALL has Glide cache both the source and the resized thumbnail on
            // disk.
            Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivMyCreative);

            // The radio button and the more icon are never visible together; the mode flag picks
            // one.
            rbSelect.setVisibility(isSelectedFile ? View.VISIBLE : View.GONE);
            ivMore.setVisibility(isSelectedFile ? View.GONE : View.VISIBLE);
            // A row is checked only in selection mode and only when its position is a key in
            // sparseArray.
            rbSelect.setChecked(isSelectedFile && sparseArray != null && sparseArray.get(position) != null);

            // The tag carries the file into the click handlers, which read it back from the view.
            itemView.setTag(file);
            itemView.setOnClickListener(v -> {
                File fileSelected = (File) v.getTag();
                if (isSelectedFile) {
                    // toggle 1 checkbox
                    putItem(rbSelect, position, fileSelected);
                    if (onClickListener != null) {
                        onClickListener.onSelectedItem(position, fileSelected);
                    }

                } else {
                    onClickListener.onClickItem(position, file);
                }
            });

            itemView.setOnLongClickListener(v -> {
                File fileSelected = (File) v.getTag();
                if (!isSelectedFile) {
                    // The flag is set before putItem so the long-pressed row becomes the first
                    // selected item.
                    isSelectedFile = true;
                    // put object to sparseArray and check
                    putItem(rbSelect, position, fileSelected);
                    if (onClickListener != null) {
                        onClickListener.onItemLongClick(position, fileSelected);
                        onClickListener.onSelectedItem(position, fileSelected);
                    }
                    // refresh all items to show the radio buttons
                    notifyDataSetChanged();
                } else {
                    // toggle 1 checkbox
                    putItem(rbSelect, position, fileSelected);
                }
                // Returning true consumes the long press, so the normal click listener does not
                // also fire for it.
                return true;
            });

            // for more item file
            ivMore.setTag(file);
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File fileSelected = (File) v.getTag();
                    if (onClickListener != null) {
                        // The callback receives the whole row view, not the tapped icon.
                        onClickListener.onClickMore(itemView, fileSelected);
                    }
                }
            });

        }
    }
}
