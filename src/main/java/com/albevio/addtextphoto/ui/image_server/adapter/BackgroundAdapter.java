/*
 * Feeds a list of rows for choosing a background: a fixed gallery picker row, a fixed color row,
 * and one row per background group. Each group row holds its own three-column grid of thumbnails.
 * Picks flow up from the nested adapters. A thumbnail click must first pass a one-second debounce
 * kept in CommonUtils.cachedTimestamp before it reaches selectionListener. A swatch click goes
 * straight to selectionListener.onColorSelected, and a card click in the picker row goes to
 * pickGalleryListener. Both listeners are plain fields that the caller sets, and while either one
 * is null its clicks are dropped.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder2;
import decoration.GridSpacingDecoration;
import listener.BackgroundSelectionListener;

public final class BackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so later changes to the caller's list show up here. Row n,
     * for n of 2 or more, shows backgrounds.get(n - 2).
     */
    public final List<BackGroundImageResponse.BackGroundItem> backgrounds;
    /**
     * View type codes for the two fixed rows. Group rows use 0, so all three codes must stay
     * distinct for onCreateViewHolder to pick the right layout and holder.
     */
    public final int pickGalleryType = 1;
    public final int colorType = 2;
    public BackgroundSelectionListener selectionListener;
    public View.OnClickListener pickGalleryListener;

    public BackgroundAdapter(ArrayList<BackGroundImageResponse.BackGroundItem> backgrounds) {
        this.backgrounds = backgrounds;
    }

    // Row 0 is the gallery picker, row 1 the color row, the rest are background groups
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return pickGalleryType;
        } else if (position == 1) {
            return colorType;
        } else {
            return 0;
        }
    }

    /**
     * Every holder created below extends BaseViewHolder2, so this cast holds, and each holder's
     * onBindView does the actual binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder2 holder;
        if (viewType == pickGalleryType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_gallery, parent, false);
            holder = new PickGalleryViewHolder(itemView);
        } else if (viewType == colorType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_image, parent, false);
            holder = new ColorViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_image, parent, false);
            holder = new ItemBackgroundViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the picker and color rows: three groups give five rows, and an empty
        // list still gives two.
        return backgrounds.size() + 2;
    }

    public class ItemBackgroundViewHolder extends BaseViewHolder2 {
        public final BackgroundAdapter adapter = BackgroundAdapter.this;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rc_item_image)
        RecyclerView rcItemImage;

        public ItemBackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            // Maps the row to a list index by dropping the two fixed rows, so position 2 gives 0
            // and position 4 gives 2. The last branch is reached only by rows 0 and 1, which never
            // use this holder type.
            int newPos;
            if (position == 2) {
                newPos = 0;
            } else if (position >= 3) {
                newPos = position - 2;
            } else newPos = position;
            BackGroundImageResponse.BackGroundItem item = backgrounds.get(newPos);
            tvTitle.setText(item.getTitle());
            // A fresh layout manager and adapter are set on every bind, so a recycled row drops
            // the previous group's grid.
            rcItemImage.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            ItemBackgroundAdapter itemBackgroundAdapter = new ItemBackgroundAdapter(item);
            rcItemImage.setAdapter(itemBackgroundAdapter);
            // Set after setAdapter, which is fine because the grid reads clickListener only when a
            // cell is clicked.
            itemBackgroundAdapter.clickListener = new BackgroundSelectionListener() {
                @Override
                public void onBackgroundSelected(BackGroundImageResponse.BackGroundItem backgroundItem, int position) {
                    if (getBackgroundAdapter().selectionListener != null) {
                        // Ignore clicks that follow the previous one within a second
                        boolean doubleClick;
                        // The timestamp is static and shared, and it moves only when a click is
                        // accepted. With it at 4000, a click at 4600 is dropped, while one at 5100
                        // passes and sets it to 5100.
                        if (System.currentTimeMillis() - CommonUtils.cachedTimestamp > 1000L) {
                            CommonUtils.cachedTimestamp = System.currentTimeMillis();
                            doubleClick = false;
                        } else {
                            doubleClick = true;
                        }
                        if (!doubleClick) {
                            getBackgroundAdapter().selectionListener.onBackgroundSelected(backgroundItem, position);
                        }
                    }
                }

                // The thumbnail grid reports only background picks, so color callbacks are ignored
                // here.
                @Override
                public void onColorSelected(String colorString) {

                }
            };
            // The More label carries this row's group as its tag before its click listener is
            // attached.
            tvMore.setTag(item);
            tvMore.setOnClickListener(new BackgroundItemClickListener(ItemBackgroundViewHolder.this));
        }

        /**
         * Lets the anonymous listener above reach the outer adapter, so it reads selectionListener
         * at click time rather than at bind time.
         */
        BackgroundAdapter getBackgroundAdapter() {
            return BackgroundAdapter.this;
        }
    }

    public class ColorViewHolder extends BaseViewHolder2 {
        public ColorBackgroundAdapter colorAdapter;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rc_item_image)
        RecyclerView rcItemImage;
        @BindString(R.string.lbl_color)
        String colors;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout manager and spacing decoration are added once per holder, in the
            // constructor, so rebinding does not stack decorations. This also requires rcItemImage
            // to be bound by the time super(itemView) returns.
            rcItemImage.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            rcItemImage.addItemDecoration(new GridSpacingDecoration(5, itemView.getContext()));
        }

        @Override
        public void onBindView(int position) {
            tvTitle.setText(colors);
            tvMore.setVisibility(View.GONE);
            // Each bind builds a new ColorBackgroundAdapter, which reads the palette again in its
            // constructor.
            colorAdapter = new ColorBackgroundAdapter();
            rcItemImage.setAdapter(colorAdapter);
            colorAdapter.clickListener = new BackgroundSelectionListener() {

                @Override
                public void onBackgroundSelected(BackGroundImageResponse.BackGroundItem item, int position) {

                }

                @Override
                public void onColorSelected(String colorString) {
                    // Unlike thumbnail picks in group rows, color picks reach selectionListener
                    // without the one-second debounce.
                    if (selectionListener != null) {
                        selectionListener.onColorSelected(colorString);
                    }
                }
            };
        }
    }

    public class PickGalleryViewHolder extends BaseViewHolder2 {
        public PickGalleryViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @OnClick({R.id.cv_unsplash, R.id.cv_pixabay})
        public void onPickImg(View view) {
            // Both cards share this handler, and the clicked card view is passed on so the
            // receiver gets the card that was clicked.
            if (pickGalleryListener != null) {
                pickGalleryListener.onClick(view);
            }
        }

        @Override
        public void onBindView(int position) {

        }
    }
}
