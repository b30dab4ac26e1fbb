/*
 * Shows a list of Font entries in a RecyclerView, one item_font_2 card per font. The adapter
 * creates FontChildViewHolder instances and forwards each bind to the holder's onBindView. That
 * method reads the font at the position from the shared fonts list and colors the card by
 * comparing the position with the adapter's selectedPosition. It then renders a preview, either as
 * text in a typeface loaded from the asset link or as a remote image loaded through Glide. Every
 * bind tags the item view with its Font and installs a FontChildClickListener built from the
 * holder and the position.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder2;
import app.ui.photoeditor.FontChildClickListener;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.utils.FileUtils;

import java.util.List;

import callback.FontCallback;

public final class AdapterFontItem extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied. getItemCount and onBindView read it live, so callers that
     * change it must notify the adapter.
     */
    public final List<Font> fonts;
    /**
     * Starts at NO_POSITION (-1), which matches no bound position, so no card looks selected until
     * this is set.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public FontCallback fontListener;

    public AdapterFontItem(List<Font> fonts) {
        this.fonts = fonts;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder below always returns a FontChildViewHolder.
        BaseViewHolder2 baseViewHolder2 = (BaseViewHolder2) holder;
        baseViewHolder2.onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the XML layout params apply. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_2, parent, false);
        return new FontChildViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return fonts.size();
    }

    public class FontChildViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_font)
        ImageView ivFont;
        @BindView(R.id.tv_name_font)
        TextView tvNameFont;
        @BindView(R.id.iv_pro)
        ImageView ivPro;
        @BindView(R.id.tv_text_thumb)
        TextView tvThumb;

        @BindView(R.id.root_text)
        CardView cvRoot;
        @BindColor(R.color.bg_font_item)
        int colorNornal;
        @BindColor(R.color.bg_font_item_selected)
        int colorSelected;
        @BindColor(R.color.orange_x)
        int colorNameNormal;
        @BindColor(R.color.white)
        int colorWhite;
        @BindColor(R.color.black)
        int colorBlack;
        /**
         * Exposes the owning adapter, so code that is handed only the holder can reach fonts,
         * selectedPosition and fontListener.
         */
        public final AdapterFontItem adapter = AdapterFontItem.this;


        public FontChildViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Both branches set every color, because a recycled holder keeps whatever colors its
         * previous item had. Example: with selectedPosition 2, position 2 gets colorSelected on
         * the card and label with white text. Position 3 gets colorNornal on the card and
         * colorNameNormal behind black text.
         */
        public final void updateSelection(int position) {
            if (selectedPosition == position) {
                cvRoot.setCardBackgroundColor(colorSelected);
                tvNameFont.setBackgroundColor(colorSelected);
                tvNameFont.setTextColor(colorWhite);
            } else {
                tvNameFont.setBackgroundColor(colorNameNormal);
                tvNameFont.setTextColor(colorBlack);

                cvRoot.setCardBackgroundColor(colorNornal);
            }

        }

        @Override
        public final void onBindView(int position) {
            Font font = fonts.get(position);
            updateSelection(position);
            tvNameFont.setText(font.getTitle());

            // After either branch exactly one preview view is visible, so a recycled holder never
            // shows a stale preview next to the new one.
            if (font.isAssets()) {
                tvThumb.setVisibility(View.VISIBLE);
                ivFont.setVisibility(View.GONE);
                Typeface fontItem = FileUtils.loadTypeface(itemView.getContext(), font.getAssetLink());
                tvThumb.setTypeface(fontItem, Typeface.NORMAL);
            } else {
                ivFont.setVisibility(View.VISIBLE);
                tvThumb.setVisibility(View.GONE);
                // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded,
                // transformed image in Glide's disk cache.
                Glide.with(itemView.getContext())
                        .load(font.getUrlPreview())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivFont);
            }

            // The tag lets click handling recover the Font from the view. The listener is replaced
            // on every bind so it carries the current position.
            itemView.setTag(font);
            itemView.setOnClickListener(new FontChildClickListener(this, position));
        }
    }
}
