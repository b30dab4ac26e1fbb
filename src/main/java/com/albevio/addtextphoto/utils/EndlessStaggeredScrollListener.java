package com.albevio.addtextphoto.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity;

import java.util.ArrayList;

import paging.PixabayScrollListener;

/**
 * Requests the next page once the last visible item comes within visibleThreshold items of the end
 * of the adapter.
 */
public abstract class EndlessStaggeredScrollListener extends RecyclerView.OnScrollListener {

    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotalItemCount = 0;
    public boolean loading = true;

	public final StaggeredGridLayoutManager layoutManager;

	public EndlessStaggeredScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // Scales the threshold by layoutManager.a, the same count that sizes the per-lane position
        // array below.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
	}

	@Override
	public final void onScrolled(RecyclerView view, int dx, int dy) {
		int totalItemCount = layoutManager.getItemCount();
        // get last visible item position of each span
        int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null);

        // Keeps the largest position over all lanes; with no lanes it stays 0.
        int lastVisibleItemPosition = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                lastVisibleItemPosition = lastVisibleItemPositions[i];
            }
            else if (lastVisibleItemPositions[i] > lastVisibleItemPosition) {
                lastVisibleItemPosition = lastVisibleItemPositions[i];
            }
        }

		// If the total item count is lower than the previous one, assume the
		// list is invalidated and should be reset back to initial state
		if (totalItemCount < previousTotalItemCount) {
			this.currentPage = 0;
			this.previousTotalItemCount = totalItemCount;
			// Only an emptied list re-arms loading; a list that shrank but is not empty keeps its
			// loading state.
			if (totalItemCount == 0) {
				this.loading = true;
			}
		}
		// If it’s still loading, we check to see if the dataset count has
		// changed, if so we conclude it has finished loading and update the
		// total item count.
		if (loading && (totalItemCount > previousTotalItemCount)) {
			loading = false;
			previousTotalItemCount = totalItemCount;
		}

		// If it isn’t currently loading, we check to see if we have breached
		// the visibleThreshold and need to reload more data.
		if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
			currentPage++;
			// show the progress bar and request the next page from the picker
			PixabayPickerActivity activity = ((PixabayScrollListener) this).activity;
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.requestPage(currentPage + 1, activity.currentQuery);
			// Set after the request, so later scroll events wait until the item count grows again.
			loading = true;
		}
	}

}
