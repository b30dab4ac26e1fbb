/*
 * Builds the tab strip above a ViewPager of sticker groups. The tab count comes from the pager's
 * adapter, while each label comes from the groups list. The tab at the indicator's current
 * position is marked selected, and a tap hands the holder to an EditorClickListener.
 */
package com.albevio.addtextphoto.ui.edit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenrofen.photosdk.activity.EditorClickListener;
import com.fenrofen.photosdk.features.stickerui.RecyclerTabLayout;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;

import java.util.List;

import app.base.BaseViewHolder2;

public final class TopTabEditorAdapter extends RecyclerTabLayout.Adapter
{
    public final List<GroupSticker> groups;

    public final Context context;

    public TopTabEditorAdapter(ViewPager viewPager, List<GroupSticker> groups, Context mActivity)
    {
        super(viewPager);

        this.context = mActivity;
        this.groups = groups;
    }

    /**
     * Field initializers run right after super(viewPager), so the pager's adapter is read once,
     * during construction. The pager therefore needs its adapter before this adapter is built, and
     * an adapter set on the pager later is not picked up.
     */
    public final PagerAdapter pagerAdapter = getViewPager().getAdapter();

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index)
    {
        ((BaseViewHolder2) holder).onBindView(index);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_tab_editor, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public final int getItemCount()
    {
        // The count follows the pager, not groups, so groups must hold at least as many entries as
        // the pager has pages; with three pages but only two groups, binding position 2 throws
        // IndexOutOfBoundsException.
        return this.pagerAdapter.getCount();
    }

    public class ViewHolder extends BaseViewHolder2
    {

        @BindView(R.id.tv_group_sticker_name)
        TextView tvGroupName;
        /** The tab strip's adapter, whose pager a tab click turns (EditorClickListener kind 2). */
        public final TopTabEditorAdapter owner = TopTabEditorAdapter.this;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public final void onBindView(int position)
        {
            GroupItem groupSticker = groups.get(position);
            tvGroupName.setText(groupSticker.getEventName());
            // Only the tab at the indicator's current position is selected, and every other tab is
            // set unselected, which clears the state that a recycled holder carries over.
            tvGroupName.setSelected(position == getCurrentIndicatorPosition());
            itemView.setOnClickListener(new EditorClickListener(this, 2));
        }
    }
}
