/*
 * Base for ad-enabled activities that adds a loading dialog, toast messages, an Rx disposable
 * container tied to the lifecycle, and a hook for the storage permission result. onCreate creates
 * the CompositeDisposable, and onDestroy disposes it and closes any loading dialog, so
 * subscriptions added through getCompositeDisposable end with the activity. Only one loading
 * dialog is tracked, because each showLoading closes the previous one before opening another.
 */
package com.fenrofen.photosdk.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.photopicker.utils.PermissionsUtils;
import com.fenrofen.photosdk.utils.CommonUtil;
import com.core.adslib.sdk.BaseAppAdsActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends BaseAppAdsActivity {

    private ProgressDialog mProgressDialog;

    private CompositeDisposable compositeDisposable;

    /**
     * Empty hook called from onRequestPermissionsResult with the storage result; subclasses
     * override it to react.
     */
    public void isPermissionGranted(boolean isGranted, String permission){

    }

    /**
     * Does nothing when no dialog was shown or the dialog is already closed. The field keeps the
     * old reference after cancel.
     */
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled, and only the first permission and its result are read.
        if (requestCode == PermissionsUtils.REQUEST_WRITE_STORAGE && grantResults.length > 0 && permissions.length > 0) {
            boolean isGranted ;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            } else {
                isGranted = false;
            }
            String permission = permissions[0];
            isPermissionGranted(isGranted, permission);
        }
    }

    /**
     * Must run before the content view is set, because requestWindowFeature throws once content
     * has been added.
     */
    public void setFullScreen(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    public void showLoading(String message) {
        hideLoading();
        mProgressDialog = CommonUtil.showLoadingDialog(this,message);
    }


    /**
     * A null message falls back to the generic some_error text, so callers may pass a nullable
     * error message directly.
     */
    public void showMessage(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }
    }
    public void showLoading() {
        hideLoading();
        mProgressDialog = CommonUtil.showLoadingDialog(this, null);
    }
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    /**
     * Returns null until onCreate has run.
     */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
