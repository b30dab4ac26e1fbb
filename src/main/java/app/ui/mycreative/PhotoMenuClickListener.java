/*
 * Handles the menu buttons for one photo on the creations screen, choosing the action by the
 * clicked view's id and logging an event for each known button. Delete asks for confirmation and
 * hands the photo to ClickDispatcher type 0, which does the delete. Edit shows an interstitial and
 * opens the editor when it closes. Set wallpaper runs TabAndWallpaperHandler in the background and
 * reports on the main thread. Share passes the photo's content URI to the share helper, and other
 * ids do nothing.
 */
package app.ui.mycreative;

import android.view.View;

import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.OnAdsPopupListener;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.albevio.addtextphoto.utils.DialogHelper;

import app.dispatch.ResultDispatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import picker.ImagePickerUtils;

import io.reactivex.schedulers.Schedulers;

public final class PhotoMenuClickListener implements View.OnClickListener {
    public final MyCreateActivity activity;
    public final Photo photo;

    public PhotoMenuClickListener(MyCreateActivity activity, Photo photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Photo photo = this.photo;
        MyCreateActivity myCreateActivity = this.activity;
        switch (id) {
            case R.id.btn_delete:
                myCreateActivity.logEvent("MY_CRE_DELETE");
                // The ClickDispatcher wraps this listener and the photo, so the delete runs only
                // when the dialog fires that listener.
                DialogHelper.showDeleteConfirmDialog(myCreateActivity, myCreateActivity.getString(R.string.lbl_delete), myCreateActivity.getString(R.string.lbl_confirm_delete), new ClickDispatcher(this, photo, 0));
                return;
            case R.id.btn_edit:
                myCreateActivity.logEvent("MY_CRE_EDIT");
                // The editor opens only from onAdsClose, so editing depends on the ad listener
                // reaching that callback; onAdOpened increments a shared preview counter.
                myCreateActivity.interstitialAds.alwaysShowInterstitials(new OnAdsPopupListener() {
                    @Override
                    public final void onReloadPopupAds() {
                    }

                    @Override
                    public final void onAdOpened() {
                        ConstantAds.countPreviewPhoto++;
                    }

                    @Override
                    public final void onAdsClose() {
                        ImagePickerUtils.openEditor(PhotoMenuClickListener.this.activity, PhotoMenuClickListener.this.photo.getContentUri());
                    }
                });
                return;
            case R.id.btn_set_wallpaper: {
                myCreateActivity.logEvent("MY_CRE_SET_WALLPAPER");
                myCreateActivity.showLoading();
                CompositeDisposable disposables = myCreateActivity.disposables;
                // Decoding the image and setting the wallpaper block, so subscription runs on the
                // io scheduler, and results return on the main thread, where the views are
                // touched.
                Observable wallpaperStream = Observable.create(new TabAndWallpaperHandler(myCreateActivity, photo)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The loading indicator is hidden only here on success; on error, the failure goes
                // to ResultDispatcher with type 7.
                io.reactivex.functions.Consumer<Object> onSuccess = done -> {
                    myCreateActivity.hideLoading();
                    myCreateActivity.showMessage(R.string.lbl_wallpaper_success);
                };
                ResultDispatcher onError = new ResultDispatcher(myCreateActivity, 7);
                Disposable observer = wallpaperStream.subscribe(onSuccess, onError);
                // Adding the subscription to the screen's CompositeDisposable lets it be disposed
                // together with the screen's other subscriptions.
                disposables.add(observer);
                return;
            }
            case R.id.btn_share:
                myCreateActivity.logEvent("MY_CRE_SHARE");
                CommonUtils.shareImage(myCreateActivity, photo.getContentUri());
                return;
            default:
                return;
        }
    }
}
