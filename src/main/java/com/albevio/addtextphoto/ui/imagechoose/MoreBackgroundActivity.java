/*
 * Shows one background theme, passed in through an intent extra, as a three-column grid, with two
 * cards that open the Pixabay and Unsplash pickers searched by the theme's title. An Unsplash pick
 * triggers a request to the photo's download_location link, handled by UnsplashDownloadHandler; a
 * Pixabay pick is downloaded with a dialog into a pixabay folder under the app's directory. The
 * two public selection methods wrap a chosen file or path as a Photo and, depending on
 * updateImageBackground, either return it as this activity's result or open the editor.
 */
package com.albevio.addtextphoto.ui.imagechoose;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import adapters.MoreItemBackgroundAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.base.BaseActivity2;
import chooser.MoreBackgroundClickListener;
import chooser.PixabayDownloadCallback;
import download.UnsplashDownloadHandler;
import app.network.callbacks.AppContextHolder;
import app.network2.ParsedRequestBuilder;

import com.fenrofen.photosdk.activity.CallbackHandler;
import com.fenrofen.photosdk.activity.DialogClickListener;
import com.core.adslib.sdk.important.BannerAdsManagerWithPlaceholder;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.data.network.model.UnsplashDownloadLocation;
import com.albevio.addtextphoto.data.network.model.UnsplashPhoto;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity;
import com.albevio.addtextphoto.ui.image_server.UnsplashPickerActivity;
import com.albevio.addtextphoto.ui.image_server.adapter.ItemBackgroundAdapter;
import com.albevio.addtextphoto.utils.FileUtils;
import com.albevio.addtextphoto.utils.DialogHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class MoreBackgroundActivity extends BaseActivity2 {

    @BindView(R.id.rc_more_background)
    RecyclerView rcMoreBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_ads_bottom)
    BannerContainerWithPlaceholder adsView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set from the launch intent in onCreate; the picker cards read its title, so they rely on
     * onCreate having passed its early finish.
     */
    public BackGroundImageResponse.BackGroundItem backgroundItem;

    /**
     * True when the caller wants the chosen photo back as a result rather than a new editor
     * screen.
     */
    public boolean updateImageBackground = false;
    public final String tag = "MoreBackgroundActivity";
    public static final int DEFAULT_INDEX = 0;

    /**
     * The request codes used here, 234 for Pixabay and 123 for Unsplash, are the ones
     * onActivityResult matches.
     */
    @OnClick({R.id.cv_pixabay, R.id.cv_unsplash})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cv_pixabay:
                Intent intent = new Intent(this, PixabayPickerActivity.class);
                intent.putExtra("EXTRA_QUERY_SEARCH", backgroundItem.getTitle());
                startActivityForResult(intent, 234);
                break;
            case R.id.cv_unsplash:
                intent = new Intent(this, UnsplashPickerActivity.class);
                intent.putExtra("EXTRA_QUERY_SEARCH", backgroundItem.getTitle());
                startActivityForResult(intent, 123);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_background);
        binder = ButterKnife.bind(this);

        // Without the theme there is nothing to show, so the screen closes at once; return stops
        // the rest of setup, which reads backgroundItem.
        if (!getIntent().hasExtra("com.albevio.addtextphotoEXTRA_MORE_BACKGROUND")) {
            finish();
            return;
        }
        backgroundItem = (BackGroundImageResponse.BackGroundItem) getIntent().getSerializableExtra("com.albevio.addtextphotoEXTRA_MORE_BACKGROUND");
        updateImageBackground = getIntent().getBooleanExtra("com.albevio.addtextphotoEXTRA_UPDATE_IMAGE_BACKGROUND", false);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DialogClickListener(this, 3));
        getSupportActionBar().setTitle(backgroundItem.getTitle());

        // For a title Nature this builds the label followed by <b> "Nature"</b> theme, so only the
        // quoted title is bold.
        String text = getString(R.string.lbl_explore_photo) + "<b> \"" + backgroundItem.getTitle() + "\"</b> theme";

        // API 24 and later take the two-argument Html.fromHtml; older devices use the one-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTitle.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvTitle.setText(Html.fromHtml(text));
        }

        ItemBackgroundAdapter adapter = new MoreItemBackgroundAdapter(backgroundItem);
        rcMoreBackground.setLayoutManager(new GridLayoutManager(this, 3));
        rcMoreBackground.setAdapter(adapter);
        // Grid clicks go to MoreBackgroundClickListener, which is given this activity.
        adapter.clickListener = new MoreBackgroundClickListener(this);

        SharedPreferences sharedPreferences = SharedPreference.preferences;
        boolean isAppPurchased = sharedPreferences.getBoolean("IS_APP_PURCHASED", false);

        if (isAppPurchased)
            adsView.setVisibility(View.GONE);
        else {
            // The banner loads only when the purchase flag is false, using the first ad unit in
            // the returned array.
            new BannerAdsManagerWithPlaceholder(this, AdsTestUtils.getBannerOtherAds(this)[0], adsView, true, false).initAdaptiveBanner();
        }

    }

    /**
     * Wraps a downloaded file as a non-pro Photo; in update mode it returns the photo with result
     * code 1001 and closes, otherwise it opens the editor with backgroundUrl passed along.
     */
    public final void onPhotoFileSelected(File file, String backgroundUrl) {
        Photo photo = new Photo();
        photo.setContentUri(Uri.fromFile(file));
        photo.setPro(false);

        if (updateImageBackground) {
            Intent intentBg = new Intent();
            intentBg.putExtra("com.albevio.addtextphotoEXTRA_IMAGE", photo);
            // Callers must look for result code 1001 here, not RESULT_OK.
            setResult(1001, intentBg);
            finish();
        } else {
            EditTextOnPhotoActivity.start(this, photo, backgroundUrl);
        }
    }

    /**
     * Works like onPhotoFileSelected but takes a path and a pro flag, and the editor receives the
     * fixed label MORE_BACKGROUND instead of a URL.
     */
    public final void onPhotoPathSelected(String path, boolean isPro) {
        Photo photo = new Photo();
        photo.setContentUri(Uri.fromFile(new File(path)));
        photo.setPro(isPro);

        if (updateImageBackground) {
            Intent intentBg = new Intent();
            intentBg.putExtra("com.albevio.addtextphotoEXTRA_IMAGE", photo);
            setResult(1001, intentBg);
            finish();
        } else {
            EditTextOnPhotoActivity.start(this, photo, "MORE_BACKGROUND");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unsplash picker result: only RESULT_OK with non-null data goes on.
        if (resultCode == RESULT_OK && requestCode == 123) {
            if (data != null) {
                UnsplashPhoto unsplashPhoto = data.getParcelableExtra("EXTRA_PHOTOS");
                String photoId = unsplashPhoto.getId();
                String downloadLocation = unsplashPhoto.getLinks().getDownload_location();
                CompositeDisposable compositeDisposable = disposables;
                AppContextHolder.getInstance(this);
                // The request targets the photo's download_location URL with client_id added as a
                // query parameter.
                ParsedRequestBuilder.RequestBuilder request = new ParsedRequestBuilder.RequestBuilder(downloadLocation);
                request.addQueryParameter("client_id", "YOUR_UNSPLASH_ACCESS_KEY");
                // The response is parsed into UnsplashDownloadLocation on an io thread and
                // delivered on the main thread, so the handlers may touch views.
                Observable observable = new ParsedRequestBuilder(request)
                        .parseAs(UnsplashDownloadLocation.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // On success UnsplashDownloadHandler gets the parsed location along with the photo
                // and its id; CallbackHandler receives any error.
                UnsplashDownloadHandler next = new UnsplashDownloadHandler(this, unsplashPhoto, photoId);
                CallbackHandler error = new CallbackHandler(this, 6);
                Disposable observer = observable.subscribe(next, error);
                // Adding the subscription to the activity's CompositeDisposable lets it be
                // cancelled together with the activity's other subscriptions.
                compositeDisposable.add(observer);
            }
        } else if (resultCode == RESULT_OK && requestCode == 234) {
            if (data != null) {
                String url =
                        data.getStringExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE");
                // If the picker sent no id, the current time in milliseconds is used instead; an
                // id of 4711 gives imageId 4711 and, below, file name 4711.jpg.
                long idImagePixbay = data.getLongExtra("com.albevio.addtextphotoEXTRA_ID_PIXABAY", System.currentTimeMillis());
                String imageId = String.valueOf(idImagePixbay);
                // The target is the created directory plus /pixabay, made with its parents on
                // first use.
                File outputDirectory =
                        new File(FileUtils.getMyCreateDirectory(this).concat("/")
                                .concat("pixabay"));

                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs();
                }

                String fileName = String.valueOf(idImagePixbay).concat(".jpg");

                // Downloads url into outputDirectory as fileName behind a dialog;
                // PixabayDownloadCallback gets the same directory and name so it can locate the
                // finished file.
                DialogHelper.downloadFileWithDialog(this, outputDirectory, url, fileName, imageId,
                        new PixabayDownloadCallback(this, outputDirectory, fileName));
            }
        }

    }

}
