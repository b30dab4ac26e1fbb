/*
 * Lets the user pick a quote and hands it back to the calling screen as a result. onCreate binds
 * the views and starts a background load of quote groups. It then attaches two observers, both
 * built with DEFAULT_INDEX, to the groups and quote data of the activity-scoped EditorViewModel.
 * QuotesFragment posts its picks to the quote data of the EditorViewModel scoped to its activity.
 * The cancel and done buttons end the screen, and done returns the quote field under the "text"
 * extra.
 */
package com.albevio.addtextphoto.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity2;
import app.data.source.DatabaseHolder;
import app.data.source.ListQuerySource;
import app.network.callbacks.AppContextHolder;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Quotes;

import io.reactivex.Observable;

public class QuotesActivity extends BaseActivity2 {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.appbar_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_quotes)
    ViewPager2 vpQuotes;
    public Quotes quote;

    @OnClick
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                hideKeyboard();
                // A cancelled result carries no data, so TextInputActivity's onActivityResult
                // leaves its text alone.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_done:
                hideKeyboard();
                Intent returnIntent = new Intent();
                // TextInputActivity reads this back with getSerializableExtra("text"), so the
                // quote travels serialized; unless something replaces it, it is the empty Quotes
                // made in onCreate.
                returnIntent.putExtra("text", quote);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        binder = ButterKnife.bind(this);

        // Done always has a non-null quote to return, even before any pick.
        quote = new Quotes("");

        // Loads the quote groups off the main thread and emits them one by one
        disposables.add(
                Observable.create(AppContextHolder.getInstance(this)::callbackGetAllGroupQuotes)
                        .map(result -> result)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        // stored for the view model's groups (ListQuerySource), then passed on
                        .doOnNext(groups -> Observable.create(new ListQuerySource(DatabaseHolder.getInstance(), groups)).blockingFirst())
                        .flatMap(Observable::fromIterable)
                        .subscribe(
                                groupQuotes -> {
                                },
                                e -> {
                                }));

        // ViewModelProvider keyed on this activity returns the same EditorViewModel instance that
        // a fragment gets through ViewModelProvider(getActivity()), which is how a pick made in
        // QuotesFragment reaches these observers.
        EditorViewModel viewModel = new ViewModelProvider(this).get(EditorViewModel.class);
        viewModel.groups.observe(this, new CallbackObserver(this, DEFAULT_INDEX));
        viewModel.quote.observe(this, new QuotesObserver(this, DEFAULT_INDEX));
    }
}
