package com.fenrofen.photosdk.features.stickerui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** A horizontal strip of tabs following a ViewPager: the page shown is the tab marked current. */
public class RecyclerTabLayout extends RecyclerView {
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        private final ViewPager viewPager;
        private int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getCurrentIndicatorPosition() {
            return currentIndicatorPosition;
        }

        public void setCurrentIndicatorPosition(int position) {
            currentIndicatorPosition = position;
        }
    }

    private float positionThreshold = 0.6f;

    public RecyclerTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public float getPositionThreshold() {
        return positionThreshold;
    }

    /** How far (0..1) a swipe must go before the next tab is marked. */
    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
        adapter.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                int marked = offset > positionThreshold ? position + 1 : position;
                if (marked != adapter.getCurrentIndicatorPosition()) select(adapter, marked);
            }

            @Override
            public void onPageSelected(int position) {
                select(adapter, position);
            }
        });
    }

    private void select(Adapter<?> adapter, int position) {
        adapter.setCurrentIndicatorPosition(position);
        adapter.notifyDataSetChanged();
        scrollToPosition(position);
    }
}
