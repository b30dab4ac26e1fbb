/*
 * Hosts the image chooser screen: a toolbar, tabs backed by a ViewPager of chooser pages, and a
 * bottom banner shown only when the purchase flag in shared preferences is false. The screen title
 * lives in the FolderViewModel's title LiveData, which an observer copies to the toolbar; it is
 * set to the default label at start-up and again whenever back leaves no fragments on the back
 * stack. A launch extra decides whether a pick is returned as a result, and any activity result
 * sets the view model's refresh flag so pages can reload.
 */
package com.albevio.addtextphoto.ui.imagechoose;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.BaseActivity2;

import viewmodel.FolderViewModel;
import chooser.ImageChooseObserver;
import chooser.ImageChoosePageChangeListener;

import com.core.adslib.sdk.important.BannerAdsManagerWithPlaceholder;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.EditorClickListener;
import com.albevio.addtextphoto.utils.DebugLog;

import imagepager.ImageChoosePagerAdapter;

public class MainImageChooseActivity extends BaseActivity2 {

    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes of
     * this activity.
     */
    public FolderViewModel viewModel;
    public static final int DEFAULT_TAB_INDEX = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.rl_bottom)
    BannerContainerWithPlaceholder rlBottom;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_image_choose);

        binder = ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(FolderViewModel.class);
        // thay đổi title
        viewModel.title.observe(this, new ImageChooseObserver(this, 0));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new EditorClickListener(this, 2));

        // Starting title; later changes go through the same LiveData, such as the reset in
        // onBackPressed.
        viewModel.title.setValue(getString(R.string.lbl_choose_image));

        SharedPreferences sharedPreferences = SharedPreference.preferences;
        // Purchased users get no banner, and GONE also removes the space it would take.
        boolean isAppPurchased = sharedPreferences.getBoolean("IS_APP_PURCHASED", false);

        if (isAppPurchased)
            rlBottom.setVisibility(View.GONE);
        else {
            // Uses the first banner ad unit from the array AdsTestUtils returns.
            new BannerAdsManagerWithPlaceholder(this, AdsTestUtils.getBannerOtherAds(this)[0], rlBottom, true, false).initAdaptiveBanner();
        }

        // With this extra the same boolean goes to both updateImageBackground and returnResult; a
        // plain launch leaves both as they are and only logs the open event.
        if (getIntent().hasExtra("com.albevio.addtextphotoEXTRA_UPDATE_IMAGE_BACKGROUND"))
            viewModel.updateImageBackground = viewModel.returnResult = getIntent().getBooleanExtra("com.albevio.addtextphotoEXTRA_UPDATE_IMAGE_BACKGROUND", false);
        else
            logEvent("CHOOSE_IMG_OPEN_ACTIVITY");

        // init viewpager, tablayout
        ImageChoosePagerAdapter pagerAdapter = new ImageChoosePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ImageChoosePageChangeListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refresh is set for every result, whatever the request or result code; the null check
        // guards calls made while viewModel is still unset.
        if (viewModel != null)
            viewModel.refresh.setValue(Boolean.TRUE);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Checked after super has handled back: a count of zero means the fragment list is at its
        // first level again, so the default title is restored.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            viewModel.title.setValue(getString(R.string.lbl_choose_image));
        }

        DebugLog.log("onBackPressed", getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * Shows fragment in the container containerId (the opened album over the album list); back
     * returns to the list.
     */
    public void replaceFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

}
