package com.fenrofen.photosdk.features.stickerui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.fenrofen.photosdk.assets.StickerAssetEntity;

import java.util.List;

/** One page of stickers per category. */
public class StickerPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<StickerAssetEntity> categories;
    private final StickerAdapter.OnClickStickerListener listener;

    public StickerPagerAdapter(Context context, List<StickerAssetEntity> categories,
                               StickerAdapter.OnClickStickerListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new GridLayoutManager(context, 4));
        page.setAdapter(new StickerAdapter(context, categories.get(position).stickers, listener));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
