/*
 * Lists FontItem entries as cards with a thumbnail and marks the entry whose id equals selectedId.
 * The adapter inflates item_font_manager views into FontManagerViewHolder instances and delegates
 * binding to them. Each bind loads the item's rectangular thumbnail with Glide and sets the card
 * color and check-mark visibility from the selection. It then tags the view with the FontItem and
 * attaches a FontManagerClickListener built from the holder and that item.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder2;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;

import java.util.List;

public final class AdapterFontManager extends RecyclerView.Adapter {

    public final List<FontItem> fontItems;
    /**
     * Selection is matched by item id, not by list position, so it still points at the same item
     * if the list is reordered. A value that matches no id leaves every card unselected.
     */
    public int selectedId;
    public View.OnClickListener clickListener;

    public AdapterFontManager(List<FontItem> fonts, int selectedId) {
        this.fontItems = fonts;
        this.selectedId = selectedId;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a FontManagerViewHolder.
        BaseViewHolder2 baseViewHolder2 = (BaseViewHolder2) holder;
        baseViewHolder2.onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_manager, parent, false);
        return new FontManagerViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return fontItems.size();
    }

    public class FontManagerViewHolder extends BaseViewHolder2 {
        public static final int DEFAULT_VALUE = 0;
        public final AdapterFontManager adapter = AdapterFontManager.this;
        @BindView(R.id.cv_bg)
        CardView cvBg;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.iv_done)
        ImageView ivDone;
        @BindColor(R.color.item_font_unselected)
        int colorUnselected;
        @BindColor(R.color.item_font_selected)
        int colorSelected;

        public FontManagerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public final void onBindView(int positon) {
            FontItem fontItem = fontItems.get(positon);
            Context context = itemView.getContext();
            DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(fontItem.getThumbRect());
            if (strategy != null) {
                request.diskCacheStrategy(strategy);
            }
            // into starts the load bound to ivThumb. A later load into the same view, as happens
            // when the holder is recycled, replaces this request.
            request.into(ivThumb);

            // Example: with selectedId 7, only the item whose getId() returns 7 gets colorSelected
            // and a visible check mark. Every other item gets colorUnselected.
            if (selectedId == fontItem.getId())
            {
                cvBg.setCardBackgroundColor(colorSelected);
                ivDone.setVisibility(View.VISIBLE);
            }
            else
            {
                cvBg.setCardBackgroundColor(colorUnselected);
                // INVISIBLE rather than GONE keeps the check mark's space in the layout in both
                // states.
                ivDone.setVisibility(View.INVISIBLE);
            }

            itemView.setTag(fontItem);
            // The listener receives the FontItem itself rather than a position.
            itemView.setOnClickListener(new FontManagerClickListener(this,fontItem));
        }
    }
}
