/*
 * Shows created photos full screen in a swipeable pager and offers edit, share, set-as-wallpaper
 * and delete for the current photo. The photo list and start position come from intent extras;
 * without the list the screen closes its task. A page-change callback is registered on the pager,
 * and delete goes through a confirmation dialog and the view model. A finished edit is handed back
 * to the caller with result code 1011, and the screen then closes.
 */
package com.albevio.addtextphoto.ui.mycreative;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.lifecycle.ViewModelProvider;
import app.ui.mycreative.TabAndWallpaperHandler;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity2;
import app.ui.mycreative.FinishOnSuccessObserver;
import app.ui.mycreative.FullImageIntentSenderObserver;
import app.ui.mycreative.FullImagePageChangeListener;
import app.ui.mycreative.PhotoViewModel;
import app.ui.mycreative.ViewFullImageClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.albevio.addtextphoto.utils.DialogHelper;

import diff.DiffCallback;

import picker.ImagePickerUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import pager.PhotoPagerAdapter;

public class ViewFullImageActivity extends BaseActivity2 {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Index of the photo shown first; it must lie within photos or the lookup in onCreate throws.
     */
    public int startPosition;
    public PhotoViewModel viewModel;
    public ArrayList<Photo> photos;
    /**
     * Set to the start photo in onCreate; edit, share and wallpaper all act on it, so it has to
     * follow the page in view.
     */
    public Photo currentPhoto;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        binder = ButterKnife.bind(this);

        // Without the photo-list extra there is nothing to page through, so the screen finishes
        // and removes its task.
        if (!getIntent().hasExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE")) {
            finishAndRemoveTask();
        } else {
            viewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
            // Defaults to 0 when no position extra is given.
            startPosition = getIntent().getIntExtra("com.albevio.addtextphotoEXTRA_POSITION", 0);
            photos = getIntent().getParcelableArrayListExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE");

            pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), getLifecycle());
            // The diff must be taken before the clear and addAll below, because the callback holds
            // the adapter's own list, which those calls change.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(photos, pagerAdapter.photos));
            pagerAdapter.photos.clear();
            pagerAdapter.photos.addAll(photos);
            // Dispatch comes after the list swap, so the adapter already holds the new items when
            // it is notified.
            diffResult.dispatchUpdatesTo(pagerAdapter);

            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(startPosition);
            // Throws if startPosition is outside the list, for example position 5 with 3 photos.
            currentPhoto = photos.get(startPosition);
            viewPager.registerOnPageChangeCallback(new FullImagePageChangeListener(this));

            viewModel.intentSenderRequest.observe(this, new FullImageIntentSenderObserver(this));
            viewModel.deleteResult.observe(this, new FinishOnSuccessObserver(this));
        }
    }

    @OnClick({R.id.btn_edit, R.id.btn_delete, R.id.btn_share, R.id.btn_set_wallpaper})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                logEvent("MY_CRE_EDIT");
                // The editor's result comes back through onActivityResult under REQUEST_EDITOR.
                ImagePickerUtils.openEditor(this, currentPhoto.getContentUri());
                break;
            case R.id.btn_share:
                logEvent("MY_CRE_SHARE");
                CommonUtils.shareImage(this, currentPhoto.getContentUri());
                break;
            case R.id.btn_set_wallpaper: {
                logEvent("MY_CRE_SET_WALLPAPER");
                Photo photo = currentPhoto;
                CompositeDisposable compositeDisposable = disposables;
                TabAndWallpaperHandler source = new TabAndWallpaperHandler(this, photo);
                // TabAndWallpaperHandler runs on an IO thread, and results arrive on the main
                // thread, so both messages are shown from the UI thread.
                Observable observable = Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Consumer<Object> onNext = done -> showMessage(R.string.lbl_wallpaper_success);
                Consumer<Throwable> onError = error -> showMessage(R.string.some_error);
                Disposable observer = observable.subscribe(onNext, onError);
                // The subscription is kept in the activity's shared CompositeDisposable.
                compositeDisposable.add(observer);
                break;
            }
            case R.id.btn_delete:
                logEvent("MY_CRE_DELETE");
                DialogHelper.showDeleteConfirmDialog(this, getString(R.string.lbl_delete), getString(R.string.lbl_confirm_delete),
                        new ViewFullImageClickListener(this, 0));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an edit, the new photo goes back to the caller under result 1011 and key
        // EXTRA_IMAGE, which MyCreateActivity uses to open the result screen.
        if (requestCode == ImagePickerUtils.REQUEST_EDITOR && resultCode == Activity.RESULT_OK) {
            Photo photo = ImagePickerUtils.getResult(resultCode, data);
            Intent intent = new Intent();
            intent.putExtra("com.albevio.addtextphotoEXTRA_IMAGE", photo);
            setResult(1011, intent);
            finish();
        } else if (requestCode == 4147 && resultCode == Activity.RESULT_OK) {
            viewModel.retryPendingDelete();
        }
    }

    @OnClick(R.id.btn_back)
    public void onClose() {
        finish();
    }

}
