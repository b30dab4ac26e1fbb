/*
 * Shows one icon tab for each page of the attached ViewPager inside a RecyclerTabLayout, and
 * changes the page when a tab is tapped. The tab count comes from the pager's adapter, and each
 * icon comes from the sticker category list returned by AssetsUtils.initStickerPager, matched by
 * position. The selected tab follows the indicator position inherited from
 * RecyclerTabLayout.Adapter. Each tab view's click listener is a PackageClickListener built with
 * its holder, and setCurrentTab moves the pager to that holder's position.
 */
package com.fenrofen.photosdk.features.stickerui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.activity.PackageClickListener;
import com.fenrofen.photosdk.assets.AssetsUtils;
import com.fenrofen.photosdk.assets.StickerAssetEntity;

public class TopTabEditorAdapter extends RecyclerTabLayout.Adapter<TopTabEditorAdapter.ViewHolder> {
    private PagerAdapter mAdapater;
    private Context context;

    public TopTabEditorAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        // The pager adapter is read only once, here, so the pager must already have its adapter
        // set when this constructor runs.
        mAdapater = viewPager.getAdapter();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // This guards against a category list shorter than the page count: past its end the icon
        // is not set, and the view keeps whatever image it already had.
        if (AssetsUtils.initStickerPager().size() > 0 && AssetsUtils.initStickerPager().size() > position) {
            StickerAssetEntity stickerEntity = (StickerAssetEntity) AssetsUtils.initStickerPager().get(position);
            holder.imageView.setImageResource((stickerEntity.stickerCateDrawable));
        }
        // Only the tab at the current indicator position is marked selected, so a selector
        // drawable can highlight it.
        holder.imageView.setSelected(position == getCurrentIndicatorPosition());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.amo_sdk_top_tab_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View convertView) {
            super(convertView);
            imageView = convertView.findViewById(R.id.image);
            convertView.setOnClickListener(new PackageClickListener(this, 1));
        }

        public static void selectTabOnClick(TopTabEditorAdapter.ViewHolder holder, View v) {
            holder.setCurrentTab(v);
        }

        private void setCurrentTab(View v) {
            // getAdapterPosition is the tab's index, which lines up with the page index because
            // getItemCount returns the pager's page count.
            getViewPager().setCurrentItem(getAdapterPosition());
        }

    }
}
