/*
 * Lists GroupFont entries, one item_font_2 card per group, using the first Font in each group as
 * its preview. The adapter builds GroupFontViewHolder instances and hands every bind to the
 * holder. Groups whose event name is in ListConstants.eventNames get a typeface preview; all
 * others get an image loaded through Glide. The card shows the event name with the word "event"
 * removed, applies selection colors from selectedPosition, tags the view with the group and
 * installs a GroupFontClickListener with holder and position. The pro badge is shown only while
 * the IS_APP_PURCHASED preference is false.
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

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.utils.FileUtils;
import com.albevio.addtextphoto.utils.ListConstants;

import java.util.List;

import callback.FontCallback;

public final class AdapterGroupFont extends RecyclerView.Adapter {

    /**
     * Held by reference; positions index straight into it, and getItemCount reads its current
     * size.
     */
    public final List<GroupFont> groups;
    public int selectedPosition = RecyclerView.NO_POSITION;
    public FontCallback fontListener;

    public AdapterGroupFont(List<GroupFont> groups) {
        this.groups = groups;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder2 baseViewHolder2 = (BaseViewHolder2) holder;
        baseViewHolder2.onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_2, parent, false);
        return new GroupFontViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    public class GroupFontViewHolder extends BaseViewHolder2 {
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
        public final AdapterGroupFont adapter = AdapterGroupFont.this;


        public GroupFontViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both branches set all three colors, because a recycled holder keeps those of its
         * previous item. Example: with selectedPosition 1, position 1 gets colorSelected and white
         * text, while position 0 gets colorNornal and black text on colorNameNormal.
         */
        public final void updateSelection(int positon) {
            if (selectedPosition == positon) {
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
            GroupFont group = groups.get(position);
            String eventName = group.getEventName();
            // Example: "eventHalloween" is displayed as "Halloween". replace removes every
            // occurrence of "event", not only a leading one.
            if (eventName.contains("event")) {
                eventName = eventName.replace("event", "");
            }
            // The lookup uses the group's unmodified event name, not the stripped display text.
            if (ListConstants.eventNames.contains(group.getEventName())) {
                tvThumb.setVisibility(View.VISIBLE);
                ivFont.setVisibility(View.GONE);
                // Both branches read element 0 of the group's font list, so each group needs at
                // least one Font or this throws. Here the preview URL is passed as the typeface
                // source.
                Typeface fontItem = FileUtils.loadTypeface(itemView.getContext(), ((Font) group.getFont().get(0)).getUrlPreview());
                tvThumb.setTypeface(fontItem, Typeface.NORMAL);
            } else {
                ivFont.setVisibility(View.VISIBLE);
                tvThumb.setVisibility(View.GONE);
                // Exactly one of tvThumb and ivFont ends up visible in either branch, so a
                // recycled holder shows no stale preview.
                Glide.with(itemView.getContext())
                        .load(((Font) group.getFont().get(0)).getUrlPreview())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivFont);
            }
            tvNameFont.setText(eventName);
            // Selection colors are recomputed on each bind because holders are reused across
            // positions.
            updateSelection(position);

            itemView.setTag(group);
            // The listener is rebuilt on each bind so it carries the current position. The tag
            // exposes the GroupFont to click handling.
            itemView.setOnClickListener(new GroupFontClickListener(this, position));
            // A missing preference key counts as not purchased. The value is read on every bind,
            // so a changed flag only shows up on items after they are rebound.
            ivPro.setVisibility(group.isPro() && !SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false) ? View.VISIBLE
                    : View.GONE);
        }
    }
}
