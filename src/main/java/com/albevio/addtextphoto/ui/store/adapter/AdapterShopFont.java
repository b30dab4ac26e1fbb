/*
 * Lists font groups, one row per GroupFontItem, and each row shows the group's name, a font count
 * and a nested five-column grid of its fonts. Binding a row builds a fresh AdapterShopItemBuy over
 * that group's fonts, with a FontClickRelay as its listener. As a result, a tap on a font in any
 * row reaches this adapter's itemClickListener. That listener is read at tap time, so it can be
 * set after rows are bound.
 */
package com.albevio.addtextphoto.ui.store.adapter;

import callback.ItemClickCallbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder2;

import decoration.SpaceItemDecoration;

public final class AdapterShopFont extends RecyclerView.Adapter {

    public ItemClickCallbacks itemClickListener;
    public final List<GroupFontItem> groups;
    public final Context context;

    public AdapterShopFont(FragmentActivity context, List groupFontItems) {
        this.groups = groupFontItems;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_font, parent, false));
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

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_number_font)
        TextView tvNumber;

        @BindView(R.id.rv_item)
        RecyclerView rvItem;

        public GroupFontItem group;


        public MyShopViewHolder(@NonNull View itemView) {
            // rvItem is used right after super returns, so it must already be bound by then or
            // this throws. The layout manager and decoration are set once per holder here; adding
            // a decoration in onBindView would stack another one on each rebind.
            super(itemView);
            rvItem.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            rvItem.addItemDecoration(new SpaceItemDecoration(5 , 5));
        }

        // Lets the font click relay reach the enclosing adapter's listener
        AdapterShopFont getAdapter() {
            return AdapterShopFont.this;
        }

        @Override
        public void onBindView(int position) {
            this.group = groups.get(position);
            tvName.setText(group.getCateFont());
            // For a group of 12 fonts this shows "12 " followed by the lbl_items string.
            tvNumber.setText(String.format("%s %s", group.getFonts().size(), itemView.getContext().getString(R.string.lbl_items)));
            ArrayList<FontItem> downloadItems = group.getFonts();

            AdapterShopItemBuy adapter = new AdapterShopItemBuy(context, downloadItems);
            rvItem.setAdapter(adapter);
            adapter.itemClickListener = new FontClickRelay(this);
        }
    }
}
