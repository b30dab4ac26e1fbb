/*
 * Shows image search results in a two-column staggered grid, with a horizontal strip of recent
 * searches above it. The first query comes from the EXTRA_QUERY_SEARCH extra or one of the
 * built-in defaults. A query submitted in the toolbar SearchView goes through search(), which
 * cancels in-flight page requests, clears the list and scroll state, and asks for page 1. Each
 * page of 20 is fetched off the main thread and appended in showImages. initAdapter, requestPage,
 * resetResults and getToolbarTitle are the overridable hooks a subclass uses to swap the data
 * source while keeping this flow.
 */
package com.albevio.addtextphoto.ui.image_server;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.core.adslib.sdk.NetworkUtil;
import com.google.android.material.snackbar.Snackbar;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.model.PixabayImageList;
import com.albevio.addtextphoto.ui.image_server.adapter.PixabayImageListAdapter;
import com.albevio.addtextphoto.ui.image_server.adapter.RecentSearchAdapter;
import com.albevio.addtextphoto.utils.EndlessStaggeredScrollListener;

import decoration.GridSpacingDecoration;
import app.base.BaseActivity2;
import app.network.callbacks.AppContextHolder;
import app.network2.ParsedRequestBuilder;
import paging.PixabayScrollListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Random;

public class PixabayPickerActivity extends BaseActivity2 {

    @BindView(R.id.activity_main_progress)
    public ProgressBar progressBar;
    @BindView(R.id.activity_main_list)
    public RecyclerView recyclerView;
    @BindView(R.id.rv_recent_search)
    public RecyclerView rvRecentSearch;
    @BindView(R.id.activity_main_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_main_no_results_text)
    TextView noResults;

    /**
     * Fallback queries used when no query arrives with the intent; defaultQueryIndex picks among
     * them in onCreate.
     */
    public final String[] defaultQueries = new String[]{"water", "fruits", "view", "water fall"};
    public int defaultQueryIndex = 0;
    /**
     * The query whose pages are being loaded; search() overwrites it before requesting the first
     * page.
     */
    public String currentQuery = "";
    public ArrayList pixabayImages;
    public PixabayImageListAdapter pixabayAdapter;
    public RecentSearchAdapter recentSearchAdapter;
    public PixabayScrollListener scrollListener;
    public static final int initialValue = 0;
    /**
     * Holds only page requests, kept apart from the base class's disposables, so search() can
     * cancel the old query's pending pages without clearing that collection.
     */
    protected final CompositeDisposable pageRequests = new CompositeDisposable();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_from_pixabay);
        binder = ButterKnife.bind(this);
        defaultQueryIndex = new Random().nextInt(3);
        if (getIntent().hasExtra("EXTRA_QUERY_SEARCH")) {
            currentQuery = getIntent().getStringExtra("EXTRA_QUERY_SEARCH");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getToolbarTitle is called here so a subclass's title is in place before anything loads.
        getSupportActionBar().setTitle(getToolbarTitle());

        toolbar.setNavigationOnClickListener(new com.fenrofen.photosdk.activity.ActivityClickListener(this, 1));
        rvRecentSearch.setHasFixedSize(true);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRecentSearch.setLayoutManager(linearLayout);
        rvRecentSearch.addItemDecoration(new GridSpacingDecoration(5, this));
        recentSearchAdapter = new RecentSearchAdapter();
        rvRecentSearch.setAdapter(recentSearchAdapter);
        recentSearchAdapter.itemClickListener = new com.fenrofen.photosdk.activity.ClickDispatcher(this, 3);
        recyclerView.setHasFixedSize(true);
        // Two vertical columns. The same layout manager is handed to the scroll listener, so the
        // listener works on the grid's own layout.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        scrollListener = new PixabayScrollListener(this, mStaggeredGridLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        // The adapter is set before the connectivity check, so the list has an adapter even when no
        // request is sent. Subclasses swap in their own adapter here.
        initAdapter();
        // TextUtils.isEmpty also covers a null extra, so both null and "" fall back to the default
        // query.
        // Set before the connectivity check, so the snackbar's try-again asks for it too.
        if (TextUtils.isEmpty(currentQuery)) {
            currentQuery = defaultQueries[defaultQueryIndex];
        }
        // When NetworkUtil.isNetworkConnect(this) is false, the cannot-connect snackbar is shown and no page is
        // requested.
        if (!NetworkUtil.isNetworkConnect(this)) {
            showErrorSnackbar(R.string.cannot_connect_to_the_internet);
            return;
        }
        requestPage(1, currentQuery);
    }

    public MenuItem searchMenuItem;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // searchMenuItem is kept so the query listener can collapse the search view after a
        // submit. It stays null until the menu is created.
        searchMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(queryListener);
        return true;
    }

    /**
     * The adapter wraps this same list, so later appends to pixabayImages appear in the grid once
     * the adapter is notified.
     */
    public void initAdapter() {
        pixabayImages = new ArrayList();
        pixabayAdapter = new PixabayImageListAdapter(pixabayImages);
        recyclerView.setAdapter(pixabayAdapter);
        pixabayAdapter.clickListener = new com.fenrofen.photosdk.activity.ClickHandler(this, 2);
    }

    public static void showImages(PixabayPickerActivity activity, PixabayImageList pixabayImageList) {
        if (pixabayImageList != null) {
            activity.progressBar.setVisibility(View.GONE);
            // position is the list size before appending. With 20 images shown and 20 new hits,
            // the adapter is told that 20 items were inserted at 20.
            int position = activity.pixabayImages.size();
            activity.pixabayImages.addAll(pixabayImageList.getHits());
            activity.pixabayAdapter.notifyItemRangeInserted(position, activity.pixabayImages.size() - position);
            // The no-results text depends on the whole list, so an empty later page does not show
            // it while earlier results remain.
            if (activity.pixabayImages.isEmpty()) {
                activity.noResults.setVisibility(View.VISIBLE);
            } else {
                activity.noResults.setVisibility(View.GONE);
            }
        } else {
            // A null list only hides the progress bar; the grid keeps what it already had.
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            search(query);
            searchMenuItem.collapseActionView();
            // Returning false lets the SearchView perform its default submit handling after the
            // search has started.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Text changes trigger nothing; a search starts only on submit.
            return false;
        }
    };

    public final void search(String query) {
        currentQuery = query;
        // Disposing pending page requests first stops a late page from the previous query being
        // appended to the new results.
        pageRequests.clear();
        recentSearchAdapter.addRecentSearch(query);
        // The list is emptied before the progress bar shows and page 1 is requested, so the new
        // query's results start at position 0.
        resetResults();
        progressBar.setVisibility(View.VISIBLE);
        noResults.setVisibility(View.GONE);
        requestPage(1, currentQuery);
    }


    public final void showErrorSnackbar(@StringRes int message) {
        progressBar.setVisibility(View.GONE);
        // LENGTH_INDEFINITE keeps the message on screen until its action is used or it is
        // dismissed.
        Snackbar snackbar = Snackbar.make(recyclerView, recyclerView.getResources().getText(message),
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(snackbar.getContext().getText(R.string.try_again),
                new com.fenrofen.photosdk.activity.MenuClickListener(this, 2));

        snackbar.show();
    }

    public void requestPage(int page, String query) {


        AppContextHolder.getInstance(this);
        ParsedRequestBuilder.RequestBuilder requestBuilder = new ParsedRequestBuilder.RequestBuilder("https://pixabay.com/api/");
        requestBuilder.addQueryParameter("key", "YOUR_PIXABAY_API_KEY");
        requestBuilder.addQueryParameter("q", query);
        requestBuilder.addQueryParameter("page", String.valueOf(page));
        // Pages hold 20 items each. The page number comes from the caller, and a new query always
        // starts at 1.
        requestBuilder.addQueryParameter("per_page", String.valueOf(20));
        final Observable request = new ParsedRequestBuilder(requestBuilder)
                .parseAs(PixabayImageList.class);
        // The request runs on the io scheduler and results arrive on the main thread, because both
        // handlers change views.
        Observable observable = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        com.fenrofen.photosdk.activity.ActionCallback actionCallback = new com.fenrofen.photosdk.activity.ActionCallback(this, 5);
        // On failure the spinner is hidden and a generic error is shown; the list keeps its
        // current items.
        io.reactivex.functions.Consumer<Throwable> onError = error -> {
            progressBar.setVisibility(View.GONE);
            showMessage(R.string.some_error);
        };

        // The subscription goes into both containers: the base class's disposables, and
        // pageRequests, which search() clears.
        final Disposable observer = observable.subscribe(actionCallback, onError);
        disposables.add(observer);
        pageRequests.add(observer);
    }

    public void resetResults() {
        pixabayImages.clear();
        // The scroll listener's paging fields go back to their starting values for the new query:
        // page 0, no items counted, loading true.
        EndlessStaggeredScrollListener listener = this.scrollListener;
        listener.currentPage = 0;
        listener.previousTotalItemCount = 0;
        listener.loading = true;
        // Every item was removed at once, so a full data-set change is signalled.
        pixabayAdapter.notifyDataSetChanged();
    }

    public String getToolbarTitle() {
        return getString(R.string.lbl_pixabay);
    }
}
