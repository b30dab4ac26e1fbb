package com.albevio.addtextphoto.ui.result;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.addtextphoto.ui.main.MainActivity;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.addtextphoto.ui.mycreative.ViewFullImageActivity;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.core.adslib.sdk.important.NativeAdsManagerWithPlaceHolder;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder;
import com.fenrofen.photosdk.activity.ActionCallback;
import com.fenrofen.photosdk.activity.CallbackHandler;

import java.util.ArrayList;

import app.base.BaseActivity2;
import app.ui.mycreative.TabAndWallpaperHandler;
import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The result screen after a save: the saved picture, a native ad (its placeholder until one loads; none for
 * purchasers), share to one app or through the chooser, set as wallpaper, the full view, rate, create again,
 * My creative, and back home.
 */
public class AfterSavingActivity extends BaseActivity2 {
    static final String EXTRA_IMAGE = "com.albevio.addtextphotoEXTRA_IMAGE";

    NativeContainerWithPlaceholder frAds;
    ImageView ivPreview;
    Photo photo;

    public static void start(Activity activity, Photo photo) {
        Intent intent = new Intent(activity, AfterSavingActivity.class);
        intent.putExtra(EXTRA_IMAGE, photo);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_saving);
        binder = ButterKnife.bind(this);
        photo = getIntent().getParcelableExtra(EXTRA_IMAGE);
        if (photo == null) {
            finish();
            return;
        }
        Glide.with(this).load(photo.getContentUri()).into(ivPreview);
        if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
            frAds.setVisibility(View.GONE);
        } else {
            new NativeAdsManagerWithPlaceHolder(this).initNativeAds(AdsTestUtils.getNativeOtherAds(this)[0], frAds,
                    R.layout.layout_native_google_medium);
        }
    }

    public void onClickBack(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            finish();
        } else if (id == R.id.btn_done) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("com.albevio.addtextphotoRETURN_TO_MAIN", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (id == R.id.cv_rate_app) {
            CommonUtils.openPlayStore(this);
        } else if (id == R.id.ll_show_full) {
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(photo);
            Intent intent = new Intent(this, ViewFullImageActivity.class);
            intent.putParcelableArrayListExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE", photos);
            intent.putExtra("com.albevio.addtextphotoEXTRA_POSITION", 0);
            startActivityForResult(intent, 0);
        } else if (id == R.id.cv_set_wallpaper) {
            // Success: CallbackHandler kind 7 (message, back home); failure: ActionCallback kind 6 (error message).
            showLoading();
            @SuppressWarnings("unchecked")
            Observable<Object> wallpaper = Observable.create(new TabAndWallpaperHandler(this, photo));
            disposables.add(wallpaper.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackHandler(this, 7), new ActionCallback(this, 6)));
        }
    }

    /**
     * The full view hands back the picture edited there (result 1011): it gets its own result
     * screen. Its Delete ends with RESULT_OK: the picture is gone, so this screen leaves too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1011) {
            start(this, data.getParcelableExtra(EXTRA_IMAGE));
            finish();
        } else if (resultCode == RESULT_OK) {
            finish();
        }
    }

    public void shareEachApp(View view) {
        int id = view.getId();
        if (id == R.id.btn_share_facebook) {
            shareTo(new Intent(Intent.ACTION_SEND), "com.facebook.katana");
        } else if (id == R.id.btn_share_message) {
            shareTo(new Intent(Intent.ACTION_SEND), "com.facebook.orca");
        } else if (id == R.id.btn_share_instagram) {
            shareTo(new Intent(Intent.ACTION_SEND), "com.instagram.android");
        } else if (id == R.id.btn_share_twitter) {
            shareTo(new Intent(Intent.ACTION_SEND), "com.twitter.android");
        } else if (id == R.id.btn_share_story) {
            shareTo(new Intent("com.instagram.share.ADD_TO_STORY"), "com.instagram.android");
        } else if (id == R.id.btn_more) {
            CommonUtils.shareImage(this, photo.getContentUri());
        } else if (id == R.id.btn_re_create) {
            startActivity(new Intent(this, MainImageChooseActivity.class));
            finish();
        } else if (id == R.id.btn_my_create) {
            startActivity(new Intent(this, MyCreateActivity.class));
            finish();
        }
    }

    /** The picture to one app; when that app is not installed, the chooser of every app that takes it. */
    private void shareTo(Intent intent, String packageName) {
        Uri uri = photo.getContentUri();
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtils.shareImage(this, uri);
        }
    }
}
