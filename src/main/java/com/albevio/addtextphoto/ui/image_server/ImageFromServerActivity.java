/*
 * Hosts BackGroundFragment in the fr_content container under a toolbar titled with the background
 * label. onCreate decides whether the bottom banner loads or is hidden, based only on the stored
 * purchase flag. Back press ends the activity with no further steps.
 */
package com.albevio.addtextphoto.ui.image_server;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.BaseActivity2;
import com.fenrofen.photosdk.activity.DialogClickListener;
import com.core.adslib.sdk.important.BannerAdsManagerWithPlaceholder;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment;
import viewmodel.FolderViewModel;

public class ImageFromServerActivity extends BaseActivity2 {
    public static final int initialValue = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_ads_bottom)
    BannerContainerWithPlaceholder adsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_from_server);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the bar only after setSupportActionBar above, so these
        // calls must keep this order.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.lbl_background);
        toolbar.setNavigationOnClickListener(new DialogClickListener(this, 2));
        showFragment(new BackGroundFragment(), R.id.fr_content);
        // ViewModelProvider(this) scopes the FolderViewModel to this activity, so it is created
        // here and kept across configuration changes.
        FolderViewModel tagsViewModel = new ViewModelProvider(this).get(FolderViewModel.class);

        // A missing key reads as false, so banners load unless a purchase has been recorded.
        boolean isAppPurchased = SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false);
        if (!isAppPurchased) {
            String[] banners = AdsTestUtils.getBannerOtherAds(this);
            // Only the first ID from getBannerOtherAds is used, and the adaptive banner is drawn
            // into adsView.
            BannerAdsManagerWithPlaceholder adsManager = new BannerAdsManagerWithPlaceholder(this, banners[0], adsView, true, false);
            adsManager.initAdaptiveBanner();
        } else {
            // For purchased users the container is taken out of the layout with GONE rather than
            // left as empty space.
            adsView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
