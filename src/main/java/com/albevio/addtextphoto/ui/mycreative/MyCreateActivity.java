/*
 * Lists the user's created photos in a three-column grid and lets the user select them all for
 * bulk actions, open the image chooser to make a new one, or reach the result screen after an
 * edit. onCreate loads photos through a PhotoViewModel and observes its photos, toolbar visibility
 * and intent-sender requests. Selection is held in the adapter's selectedPhotos; select-all fills
 * it and starts a contextual action mode, and setTitle shows the count. onActivityResult routes
 * edited photos to the result screen and retries a pending delete.
 */
package com.albevio.addtextphoto.ui.mycreative;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity2;
import app.ui.mycreative.IntentSenderLauncher;
import app.ui.mycreative.MyCreateItemListener;
import app.ui.mycreative.PhotoViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.photosdk.activity.MenuClickListener;
import com.core.adslib.sdk.OnePublisherInterstitialAdUtils;
import com.core.adslib.sdk.important.BannerAdsManagerWithPlaceholder;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.addtextphoto.ui.imagechoose.fragment.LiveDataObserver;
import com.albevio.addtextphoto.ui.mycreative.adapter.MyCreateAdapter;
import com.albevio.addtextphoto.ui.result.AfterSavingActivity;

import decoration.GridSpacingDecoration;

import picker.ImagePickerUtils;

import androidx.appcompat.view.ActionMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyCreateActivity extends BaseActivity2 implements MyCreateActionModeCallback.MyCreateSelectionListener {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_my_creative)
    RecyclerView rvMyCreative;
    public MyCreateAdapter adapter;
    @BindView(R.id.rl_bottom)
    BannerContainerWithPlaceholder adsViewBanner;
    @BindView(R.id.empty_view_pro)
    View emptyViewPRo;

    /**
     * Select-all starts a new action mode only while this is null, so repeated taps reuse the one
     * already shown.
     */
    public ActionMode actionMode;
    public PhotoViewModel viewModel;


    /**
     * Created in both ad branches of onCreate, so it is non-null once onCreate has run.
     */
    public OnePublisherInterstitialAdUtils interstitialAds;

    /**
     * true shows the toolbar and false hides it as GONE, so it takes no layout space; a null
     * Boolean throws when it is unboxed.
     */
    public static void setToolbarVisible(MyCreateActivity activity, Boolean aBoolean) {
        activity.toolbar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_create);
        binder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Unlike the policy screen, this does not null-check getSupportActionBar; it relies on
        // setSupportActionBar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MenuClickListener(this, 3));
        getSupportActionBar().setTitle(R.string.lbl_my_creative);


        // Purchased users get no banner and no interstitial; their interstitialAds loads nothing and closes at once.
        if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
            adsViewBanner.setVisibility(View.GONE);
            interstitialAds = new OnePublisherInterstitialAdUtils(this, this.getLifecycle());
        } else {
            interstitialAds = new OnePublisherInterstitialAdUtils(this, this.getLifecycle());
            // Index 0 takes the first id in each list of ad units.
            interstitialAds.init(AdsTestUtils.getPopInAppAds(this)[0]);
            new BannerAdsManagerWithPlaceholder(this, AdsTestUtils.getBannerOtherAds(this)[0], adsViewBanner,
                    true, false).initAdaptiveBanner();
        }


        viewModel = new ViewModelProvider(this).get(PhotoViewModel.class);

        viewModel.toolbarVisible.observe(this, new LiveDataObserver(this, LiveDataObserver.MYCREATE));

        // Three columns, with 8-unit gaps added by GridSpacingDecoration.
        rvMyCreative.setLayoutManager(new GridLayoutManager(this, 3));
        rvMyCreative.addItemDecoration(new GridSpacingDecoration(8, this));
        adapter = new MyCreateAdapter(new ArrayList<>(), this);
        rvMyCreative.setAdapter(adapter);
        // onOptionsItemSelected casts this listener back to MyCreateItemListener, so it must stay
        // of that type.
        adapter.listener = new MyCreateItemListener(this);

        // Loading is requested before the observer attaches; LiveData still delivers the latest
        // value to an observer that registers later.
        viewModel.loadPhotos();
        viewModel.photos.observe(this, new ObservedValueHandler(this, 0));

        // The view model's requests to launch an IntentSender are handed to IntentSenderLauncher.
        viewModel.intentSenderRequest.observe(this, new IntentSenderLauncher(this));
    }


    @OnClick({R.id.iv_create_image})
    public void onClickView(View view) {
        // Because of finish, pressing back from the chooser does not return to this list.
        startActivity(new Intent(this, MainImageChooseActivity.class));
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // On Android 10 (API 29) the select menu is not inflated; returning true still allows the
        // menu, which is then empty.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            getMenuInflater().inflate(R.menu.menu_creative, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_select) {
            if (adapter != null) {
                List<Photo> photos = adapter.photos;
                // A null or empty photo list skips selection but still starts the action mode,
                // which then shows 0 selected.
                if (photos != null && photos.size() > 0) {
                    SparseArray<Photo> selected = adapter.selectedPhotos;
                    if (selected != null) {
                        adapter.selectionMode = true;
                        // Keys are list positions, so selecting 5 photos puts keys 0 to 4. put
                        // replaces any earlier entry at the same key, so repeating select-all adds
                        // no duplicates.
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);
                            selected.put(i, photo);
                        }
                        if (adapter.listener != null) {
                            ((MyCreateItemListener) adapter.listener).activity.setTitle();
                        }
                        // Rebinds every row after selectionMode and the selections change.
                        adapter.notifyDataSetChanged();
                    }
                }
                if (actionMode == null)
                    actionMode = startSupportActionMode(new MyCreateActionModeCallback(this));
                setTitle();
            }
        }
        // Returns true for every item, action_select or not.
        return true;
    }

    /**
     * Formats the number of selected photos, for example 3 becomes "3 " followed by the
     * lbl_selected string, and puts it on the action mode. With no action mode, it only builds the
     * string.
     */
    public final void setTitle() {
        if (adapter != null) {
            // A null selection map counts as zero.
            int selectedItem = adapter.selectedPhotos == null ? 0 : adapter.selectedPhotos.size();
            String s = getString(R.string.lbl_selected);
            String title = String.format(Locale.getDefault(), "%d %s", selectedItem, s);
            if (actionMode != null && adapter != null) {
                actionMode.setTitle(title);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor's photo (1900), or the full view's after an edit there (result 1011), opens the result screen.
        if (requestCode == ImagePickerUtils.REQUEST_EDITOR && resultCode == Activity.RESULT_OK) {
            Photo photo = ImagePickerUtils.getResult(resultCode, data);
            AfterSavingActivity.start(this, photo);
        } else if (requestCode == 4147 && resultCode == Activity.RESULT_OK) {
            // Other results for request 4147 leave the pending delete untouched here.
            viewModel.retryPendingDelete();
        } else if (resultCode == 1011) {
            AfterSavingActivity.start(this, data.getParcelableExtra("com.albevio.addtextphotoEXTRA_IMAGE"));
        }
    }
}
