/*
 * Reuses the parent picker's whole flow, swapping in a different photo search endpoint, its own
 * list and adapter, and its own title. The parent's onCreate calls these overrides, so the base
 * pixabayImages and pixabayAdapter stay unset here. All list updates go through unsplashImages and
 * unsplashAdapter instead. Tapping a photo returns it to the caller as the activity result.
 */
package com.albevio.addtextphoto.ui.image_server;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.firebase.crashlytics.internal.common.ValueDispatcher;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.model.SearchResponse;
import com.albevio.addtextphoto.data.network.model.UnsplashPhoto;
import com.albevio.addtextphoto.ui.image_server.adapter.UnsplashImageAdapter;
import com.albevio.addtextphoto.utils.EndlessStaggeredScrollListener;

import app.network.callbacks.AppContextHolder;
import app.network2.ParsedRequestBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UnsplashPickerActivity extends PixabayPickerActivity {
    public ArrayList unsplashImages;
    public UnsplashImageAdapter unsplashAdapter;

    @Override
    public final void initAdapter() {
        unsplashImages = new ArrayList();
        unsplashAdapter = new UnsplashImageAdapter(unsplashImages);

        recyclerView.setAdapter(unsplashAdapter);
        // The clicked view's tag must hold an UnsplashPhoto. It is sent back under EXTRA_PHOTOS
        // with RESULT_OK, then the activity finishes so the calling screen receives it.
        unsplashAdapter.itemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The event is logged before the result is built.
                UnsplashPickerActivity.this.logEvent("DOWNLOAD_BACKGROUND_FROM_UNSPLASH");

                UnsplashPhoto unsplashPhoto = (UnsplashPhoto) view.getTag();
                Intent intent = new Intent();
                intent.putExtra("EXTRA_PHOTOS", unsplashPhoto);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };
    }

    public static void appendResults(UnsplashPickerActivity activity, SearchResponse response) {
        if (response != null) {
            List<UnsplashPhoto> result = response.getResults();
            activity.progressBar.setVisibility(View.GONE);

            // Uses the same append rule as the parent. With 40 photos listed and 20 results, items
            // 40 to 59 are reported as inserted.
            int position = activity.unsplashImages.size();
            activity.unsplashImages.addAll(result);
            activity.unsplashAdapter.notifyItemRangeInserted(position, activity.unsplashImages.size() - position);
            // No-results shows only when nothing at all has been loaded for the current query.
            if (activity.unsplashImages.isEmpty()) {
                activity.noResults.setVisibility(View.VISIBLE);
            } else {
                activity.noResults.setVisibility(View.GONE);
            }
        } else {
            // A null response only hides the spinner.
            activity.progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public final void requestPage(int page, String query) {


        AppContextHolder.getInstance(this);

        ParsedRequestBuilder.RequestBuilder requestBuilder = new ParsedRequestBuilder.RequestBuilder("https://api.unsplash.com/search/photos");
        requestBuilder.addQueryParameter("client_id", "YOUR_UNSPLASH_ACCESS_KEY");
        // The parameter names differ from the parent's request: client_id and query instead of key
        // and q. The page size is again 20.
        requestBuilder.addQueryParameter("query", query);
        requestBuilder.addQueryParameter("page", String.valueOf(page));
        requestBuilder.addQueryParameter("per_page", String.valueOf(20));
        final Observable request = new ParsedRequestBuilder(requestBuilder)
                .parseAs(SearchResponse.class);
        Observable observable = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Each successful response is cast to SearchResponse and appended on the main thread.
        io.reactivex.functions.Consumer<Object> actionCallback = response -> appendResults(this, (SearchResponse) response);
        ValueDispatcher onError = new ValueDispatcher(this, 1);

        final Disposable observer = observable.subscribe(actionCallback, onError);
        disposables.add(observer);
        // Also added to pageRequests, so the inherited search() cancels these requests when the
        // query changes.
        pageRequests.add(observer);
    }

    @Override
    public final void resetResults() {
        // Clears this class's own list, because the parent's list is never created here.
        unsplashImages.clear();
        EndlessStaggeredScrollListener listener = this.scrollListener;
        listener.currentPage = 0;
        listener.previousTotalItemCount = 0;
        listener.loading = true;
        unsplashAdapter.notifyDataSetChanged();
    }

    @Override
    public final String getToolbarTitle() {
        return getString(R.string.lbl_unsplash);
    }

}
