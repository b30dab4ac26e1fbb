/*
 * Lists package groups, each row showing a date heading over a nested list built on
 * AdapterPackage. Every bind creates a fresh inner adapter and copies the outer editMode into it,
 * so a change to editMode shows only on rows bound afterwards. Inner clicks reach the outer
 * listener through a forwarding callback.
 */
package com.albevio.addtextphoto.ui.puchased.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseViewHolder2;

import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.ItemGroupPackage;
import com.albevio.addtextphoto.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import purchase.OnPackageClickListener;

public final class AdapterGroupPackage extends RecyclerView.Adapter {


    /**
     * Read directly on each count and bind, so changes to it need a notify call before they show.
     */
    public final List<ItemGroupPackage> groupPackages;
    /**
     * Read at click time, so it can be set after rows are bound.
     */
    public OnPackageClickListener listener;
    public boolean editMode = false;

    public AdapterGroupPackage(List<ItemGroupPackage> packages) {
        this.groupPackages = packages;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder2 vhItem = (BaseViewHolder2) holder;
        vhItem.onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_group_package, parent, false);
        return new GroupPackageViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return groupPackages.size();
    }

    public class GroupPackageViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item_package)
        RecyclerView rcItemPackage;
        public List<GroupItem> groupItems;
        public AdapterPackage adapter;
        /**
         * Refreshed on every bind, so a recycled holder reports its current group.
         */
        public int position;
        public ItemGroupPackage groupPackage;

        public GroupPackageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public final void onBindView(int position) {
            this.position = position;
            ItemGroupPackage groupPackage = groupPackages.get(position);
            this.groupPackage = groupPackage;
            Date date = groupPackage.getDate();
            // Shows Today only when the millisecond value equals CommonUtils.getTodayDate()
            // exactly. Any other date is formatted day first as dd/MM/yyyy in the default time
            // zone.
            tvDate.setText(date.getTime() == CommonUtils.getTodayDate().getTime()
                    ? BaseApplication.instance.getString(R.string.today)
                    : new SimpleDateFormat("dd/MM/yyyy").format(date));
            groupItems = groupPackage.getListItem();
            // Each bind builds a new vertical layout manager and inner adapter, replacing the
            // previous ones for this holder.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            rcItemPackage.setLayoutManager(layoutManager);
            adapter = new AdapterPackage(groupItems);
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();
            rcItemPackage.setAdapter(adapter);
            // Forwards clicks to the outer listener; removal reports the group's position
            adapter.listener = new OnPackageClickListener() {
                @Override
                public final void onPackageClick(GroupItem groupItem) {
                    // The outer listener is looked up on each click, and a null one drops the
                    // event.
                    if (listener != null) {
                        listener.onPackageClick(groupItem);
                    }
                }

                @Override
                public final void onRemoveClick(GroupItem groupItem, int index) {
                    if (listener != null) {
                        listener.onRemoveClick(groupItem, position);
                    }
                }
            };
        }
    }
}
