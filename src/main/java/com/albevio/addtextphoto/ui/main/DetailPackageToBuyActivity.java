/*
 * Shows the detail screen for one sticker group and picks the action card the user gets. A group
 * that is already downloaded opens the photo chooser, and a purchased app downloads directly. A
 * pro group offers openStorePremium, and a free group offers a rewarded ad. onCreate reads the
 * group from the intent, loads its images and text, then queries the database in the background.
 * That result feeds updateWatchAdsState, which sets permissionGranted and the card looks. onClick
 * reads that flag to route each card press to the storage permission step, startDownload, the ad
 * flow or the store.
 */
package com.albevio.addtextphoto.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity2;
import androidx.core.content.ContextCompat;
import app.dispatch.ResultDispatcher;
import pub.devrel.easypermissions.helper.PermissionHelper;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import io.reactivex.Observable;
import app.data.source.DatabaseHolder;
import app.data.source.IdQuerySource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.fenrofen.photosdk.activity.PackageClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.core.adslib.sdk.NetworkUtil;
import com.core.adslib.sdk.OneRewardAdsUtils;
import com.core.adslib.sdk.RewardedVideoListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DetailPackageToBuyActivity extends BaseActivity2 implements EasyPermissions.PermissionCallbacks {
    @BindDrawable(R.drawable.ic_updatepro)
    Drawable updatePro;
    @BindDrawable(R.drawable.ic_icunlock)
    Drawable icViewAds;
    @BindColor(android.R.color.transparent)
    int colorWhite;
    @BindColor(R.color.black)
    int colorBlack;
    @BindView(R.id.tv_watch_ads)
    TextView tvWatchAds;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set only by updateWatchAdsState from the group's downloaded flag. When true, the watch-ads
     * card goes to the storage permission step instead of a download.
     */
    public boolean permissionGranted = false;
    @BindView(R.id.cv_watch_ads)
    CardView cvWatchAds;
    @BindView(R.id.cv_free)
    CardView cvFree;
    @BindView(R.id.cv_get_pro)
    CardView cvPro;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number_sticker)
    TextView tvNumber;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    public GroupSticker groupSticker;
    @BindView(R.id.cv_image)
    CardView cvImagePreview;
    public static final int DEFAULT_FLAG = 0;

    /**
     * EasyPermissions calls this again by itself once every permission under request code 1000 is
     * granted, so the granted branch runs both on the first click and after the system dialog.
     * With both storage permissions held, it opens the image chooser and finishes this screen.
     * Otherwise it asks with the rationale text plus a newline.
     */
    @AfterPermissionGranted(1000)
    private void requestPermission() {
        String[] arrayOfStrings = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(this, arrayOfStrings)) {
            startActivity(new Intent(this, MainImageChooseActivity.class));
            finish();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_permission_to_access_external_store) + "\n", 1000, arrayOfStrings);
        }
    }

    /**
     * Shows the app settings dialog only when at least one denied permission no longer shows a
     * rationale, meaning it was denied permanently. Example: denied [READ, WRITE] with rationale
     * true then false gives bool true and the dialog. Both true runs the list out, sets bool false
     * and shows nothing, and an empty list also shows nothing.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List paramList) {
        PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);
        boolean bool = false;
        Iterator iterator = paramList.iterator();
        // Stops at the first permission that no longer shows a rationale
        while (true) {
            if (iterator.hasNext()) {
                boolean pass = helper.shouldShowRequestPermissionRationale((String) iterator.next());
                bool = true;
                if (pass) {
                    continue;
                }
            } else {
                bool = false;
            }
            break;
        }
        if (bool) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List paramArrayList) {
    }

    @Override
    public final void onBackPressed() {
        // Pops one back stack entry for every fragment currently held
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().popBackStack();
        }

        super.onBackPressed();
    }

    /**
     * Shared handler for both cards, reached through the debouncing listeners and re-entered from
     * the retry dialog with a card passed as the view. Any other id returns, the pro card opens
     * the store, and only the watch-ads card falls through to the flow below.
     */
    @OnClick
    public void onClick(View paramView) {
        SharedPreferences sharedPreferences;
        switch (paramView.getId()) {
            default:
                return;
            case R.id.cv_get_pro:
                openStorePremium();
                return;
            case R.id.cv_watch_ads:
                break;
        }
        // permissionGranted holds the downloaded state, so a downloaded group skips the purchase
        // and ad checks and goes straight to the storage permission step.
        if (permissionGranted) {
            requestPermission();
        } else {
            sharedPreferences = SharedPreference.preferences;
            // getClass() throws NullPointerException here if the shared preferences object is
            // null, before getBoolean is reached.
            sharedPreferences.getClass();
            // A purchased app downloads at once, with no ad.
            if (sharedPreferences.getBoolean("IS_APP_PURCHASED", false)) {
                startDownload();
            } else {
                String str = getString(R.string.loading_ads);
                // Called before loadingDialog is replaced by a progress dialog with the
                // loading_ads text. Each listener callback below calls hideLoading first.
                hideLoading();
                loadingDialog = CommonUtils.createProgressDialog(this, str);
                // The shop's rewarded-ad flow: the reward, or online without an ad the app's own rule, downloads the pack.
                new OneRewardAdsUtils(this, getLifecycle()).loadAndShowNow(new RewardedVideoListener() {
                    @Override
                    public void onUnlockFeatures() {
                        hideLoading();
                        startDownload();
                    }

                    @Override
                    public void onRewardedVideoAdLoadedFail() {
                        hideLoading();
                        // Offline, a failed ad load ends here with a message and no download.
                        if (!NetworkUtil.isNetworkConnect(DetailPackageToBuyActivity.this)) {
                            showMessage(R.string.cannot_connect_to_the_internet);
                        } else {
                            showMessage(R.string.lucky_person);
                            startDownload();
                        }
                    }

                    @Override
                    public void onRetryVideoReward() {
                        hideLoading();
                        // Retry runs this card's flow again; the dialog's upgrade button opens the store as the pro card does.
                        DialogHelper.showRetryAdsDialog(DetailPackageToBuyActivity.this,
                                view -> onClick(view.getId() == R.id.btn_retry ? cvWatchAds : cvPro));
                    }
                });
            }
        }
    }

    /** Downloads and unzips this group, then the card turns to "use now" (DownloadTask). */
    public final void startDownload() {
        // Delay in milliseconds before DownloadTask runs. new Handler() binds to the calling
        // thread's looper, which here is the main thread, so the task runs there.
        long l = 500;
        GroupSticker groupSticker = this.groupSticker;
        // The item id is the group's event id and the tag is its event name. The unzip folder and
        // zip path are resolved against this activity, and the link is the group's download link.
        // Ads are flagged on and the style is the sticker menu.
        ItemDownload itemDownload = ItemDownload.ItemDownloadBuilder.anItemDownload()
                .withId(groupSticker.getEventId()).withPathFileUnziped(groupSticker.getDestinationFolderFile(this)).withTag(groupSticker.getEventName()).withPathDownloaded(groupSticker.getPathFileZipDownloaded(this)).withLinkDownload(groupSticker.getLinkDownload()).withShowAds(true).withStyle(MenuStyle.STICKER.getMenu()

        ).build();
        (new
                Handler()).postDelayed(new
                DownloadTask
                (this, itemDownload), l);
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_detail_package_to_buy);
        // binder keeps the Unbinder returned by ButterKnife.bind, which fills the bound fields
        // through DetailPackageToBuyActivity_ViewBinding. Every view field is null before this
        // line.
        binder = ButterKnife.bind(this);
        SharedPreferences sharedPreferences = SharedPreference.preferences;
        sharedPreferences.getClass();
        // A purchased app never shows the pro card; 8 is View.GONE.
        if (sharedPreferences.getBoolean("IS_APP_PURCHASED", false))
            cvPro.setVisibility(8);
        setSupportActionBar(toolbar);
        // The toolbar is set up only when setSupportActionBar produced an action bar. Its
        // navigation icon calls onBackPressed, so the fragment back stack is popped too.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.lbl_detail_package);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
            toolbar.setNavigationIcon(R.drawable.ic_backtopleft);
        }
        // Without the group extra there is nothing to show, so it shows a short toast (0 is
        // Toast.LENGTH_SHORT) and finishes. The return keeps the null group from being read below.
        if (!getIntent().hasExtra("com.albevio.addtextphotoEXTRA_GROUP_STICKER")) {
            Toast.makeText(this, R.string.some_error, 0).show();
            finish();
            return;
        }
        this.groupSticker = (GroupSticker) getIntent().getParcelableExtra("com.albevio.addtextphotoEXTRA_GROUP_STICKER");
        // Both images are cached on disk with DiskCacheStrategy.ALL. ivThumb loads the preview URL
        // and ivPreview loads the thumb URL, and only the latter reports through
        // DrawableRequestListener.
        Glide.with(this).load(this.groupSticker.getUrlPreview()).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.ivThumb);
        Glide.with(this).load(this.groupSticker.getUrlThumb()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new DrawableRequestListener()).into(this.ivPreview);
        this.tvTitle.setText(this.groupSticker.getEventName());
        // For example, a group of 12 gives "12 " followed by the lbl_stickers text.
        this.tvNumber.setText(String.format("%s %s", new Object[]{Integer.valueOf(this.groupSticker.getNumber()), getString(R.string.lbl_stickers)}));
        this.tvTitle.setTextColor(this.colorBlack);
        this.tvNumber.setTextColor(this.colorBlack);
        // colorWhite is bound to the transparent system color, so this clears the preview card's
        // background.
        this.cvImagePreview.setCardBackgroundColor(this.colorWhite);
        this.cvFree.setTag(this.groupSticker);
        // cvFree carries the group as its tag but is hidden.
        this.cvFree.setVisibility(8);

        // Queries this group by its event id in the background and delivers the result on the main thread
        CompositeDisposable disposables = this.disposables;
        DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
        int eventId = this.groupSticker.getEventId();
        // The query runs on the io scheduler and results arrive on the main thread, which
        // updateWatchAdsState needs because it changes views. Until a result arrives,
        // permissionGranted stays false.
        Observable source = Observable.create(new IdQuerySource(databaseHolder, eventId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The emitted group's downloaded flag sets the card state, and errors go to a
        // ResultDispatcher built with this activity and 6. The subscription joins the shared
        // disposables so it is disposed along with them.
        Disposable observer = source.subscribe(group -> updateWatchAdsState(((GroupSticker) group).isDownloaded()),
                new ResultDispatcher(this, 6));
        disposables.add(observer);
    }

    /**
     * Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied and
     * the re-call of requestPermission.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A downloaded group gets a blue "use now" card with the done mark. Otherwise a purchased app
     * gets a green download card, a pro group shows only the pro card, and a free group shows only
     * a green watch-ads card. Visibility 0 is View.VISIBLE and 8 is View.GONE. The first two cases
     * leave card visibility as it was.
     */
    public final void updateWatchAdsState(boolean paramBoolean) {
        // onClick reads this flag to choose the permission step over a download.
        this.permissionGranted = paramBoolean;
        this.ivDone.setVisibility( paramBoolean ? View.VISIBLE:View.GONE );
        if (paramBoolean) {
            this.cvWatchAds.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blue_x));
            // The nulls clear the left icon that the other states set.
            this.tvWatchAds.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            this.tvWatchAds.setText(getString(R.string.lbl_use_now));
        } else {
            SharedPreferences sharedPreferences = SharedPreference.preferences;
            sharedPreferences.getClass();
            if (sharedPreferences.getBoolean("IS_APP_PURCHASED", false)) {
                this.cvWatchAds.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_green));
                this.tvWatchAds.setCompoundDrawablesWithIntrinsicBounds(this.updatePro, null, null, null);
                this.tvWatchAds.setText(getString(R.string.lbl_download));
            } else if (this.groupSticker.isPro()) {
                this.cvPro.setVisibility(0);
                this.cvWatchAds.setVisibility(8);
            } else {
                this.cvPro.setVisibility(8);
                this.cvWatchAds.setVisibility(0);
                this.cvWatchAds.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_green));
                this.tvWatchAds.setCompoundDrawablesWithIntrinsicBounds(this.updatePro, null, null, null);
                this.tvWatchAds.setText(getString(R.string.lbl_watch_ads));
            }
        }
    }
}
