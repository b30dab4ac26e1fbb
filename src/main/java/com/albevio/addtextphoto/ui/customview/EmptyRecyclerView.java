package com.albevio.addtextphoto.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows emptyView in place of the list while the adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    public View emptyView;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Constructor with context and attrs.
     * */
    public EmptyRecyclerView(Context context,AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is how we hide or show the view
     * */
    public final void updateEmptyState(){
        // Without both an empty view and an adapter, nothing is toggled and the list keeps its
        // current visibility.
        if(emptyView == null || getAdapter() == null)return;
        // DEFAULT_INDEX is 0, so any item count above zero shows the list and hides the empty
        // view. Exactly one of the two is visible.
        emptyView.setVisibility(getAdapter().getItemCount() > DEFAULT_INDEX ? GONE : VISIBLE);
        setVisibility(getAdapter().getItemCount() > DEFAULT_INDEX ? VISIBLE : GONE);
    }

    /**
     * Here is the new dataObserver. The implementation will mostly be the same as the default
     * AdapterDataObserver, but in each method there will be a call to {@code updateEmptyState}
     * at the end.
     * */
    @NonNull
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        // Only full changes, inserts and removes refresh the state. Item changes and moves keep
        // the count, so they cannot flip the empty state.
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }
    };

    /**
     * Sets the current adapter. In here we first unregister the AdapterDataObserver from the
     * old adapter, register it on the new one and call the {@code updateEmptyState} method.
     * */
    @Override
    public void setAdapter(Adapter adapter) {
        // The observer leaves the old adapter before joining the new one. It never listens to two
        // adapters, and the old adapter does not keep this view reachable.
        Adapter oldAdapter = getAdapter();
        if(oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if(adapter != null){
            adapter.registerAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        // This runs after super.setAdapter so that getAdapter() returns the new adapter.
        updateEmptyState();
    }

    /**
     * The {@code swapAdapter} method is also similar to {@code setAdapter}. The method is called
     * when the Adapter, recyclerView is pointing to, is changed.
     * */
    @Override
    public final void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        // Same observer handoff as in setAdapter, for the same reason.
        Adapter oldAdapter = getAdapter();
        if(oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if(adapter != null){
            adapter.registerAdapterDataObserver(dataObserver);
        }
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
        updateEmptyState();
    }

    /**
     * The {@code setEmptyView} is a simple way of setting the 'emptyView'. It's basically the
     * view that is shown when the recyclerView is empty.
     * */
    public void setEmptyView(View emptyView){
        // The replaced empty view is hidden so it cannot stay visible. Passing null only hides the
        // old one.
        if(this.emptyView != null){
            this.emptyView.setVisibility(GONE);
        }
        this.emptyView = emptyView;
        updateEmptyState();
    }


}
