/*
 * Shows an image that another app handed over through a VIEW, EDIT or SEND intent, and lets the
 * user open it in the text editor. onCreate binds the views and then calls
 * requestPermissionStorage. That method asks for storage access if it is missing and, once access
 * is held, pulls the image URI out of the intent and copies the stream to a file. If the copy
 * yields a path, it shows the image and builds the Photo that onClick hands to
 * EditTextOnPhotoActivity. Back navigation always goes to MainActivity, and the time of that press
 * is used in onDestroy to log how long teardown took.
 */
package com.albevio.addtextphoto.ui.otherappopen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.main.MainActivity;
import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.addtextphoto.utils.FileUtils;
import app.base.BaseActivity2;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OpenAppFromOtherActivity extends BaseActivity2 implements EasyPermissions.PermissionCallbacks {

    /**
     * Stays null unless the shared image was copied to a non-empty path, so the add-text button
     * does nothing until then.
     */
    public Photo photo;

    /**
     * Stays 0 if onBackPressed never ran, in which case the duration logged in onDestroy is the
     * raw current epoch time.
     */
    public long backPressTime = 0;

    @BindView(R.id.iv_full)
    ImageView ivFull;

    /**
     * The 1000 here is the same request code passed to EasyPermissions.requestPermissions below, so keep the two values in
     * step.
     */
    @AfterPermissionGranted(1000)
    private void requestPermissionStorage() {
        String[] perms;
        // Above API 28 only read access is requested; on API 28 and below write access is
        // requested too.
        if (Build.VERSION.SDK_INT > 28) {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // When access is missing, the request is made with code 1000, and the annotation reruns
        // this method after a grant, so this branch can run twice in one launch.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Stays null for any other action, such as a plain launcher start, and the screen then
            // shows no image.
            Uri imageUri = null;
            // Figure out what to do based on the intent type
            if ("android.intent.action.EDIT".equals(action) || "android.intent.action.VIEW".equals(action)) {
                imageUri = intent.getData();

            } else if ("android.intent.action.SEND".equals(action)) {
                // There is no existing imageUri; the user has selected an image
                // from a different app via the Share action or other.
                imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }

            // An empty path marks failure: it stays empty when the URI has no authority or when
            // opening or copying the stream throws.
            String path = "";
            if (imageUri != null) {
                if (imageUri.getAuthority() != null) {
                    InputStream inputStream = null;
                    try {
                        inputStream = getContentResolver().openInputStream(imageUri);
                        // Only whether this path is empty matters below; the image is displayed
                        // and stored from imageUri, not from the copied file.
                        path = FileUtils.saveStreamToFile(inputStream).getPath();
                    } catch (FileNotFoundException e) {
                        DebugLog.log("FileNotFoundException");
                    } catch (Exception e) {
                        DebugLog.log("IOException");
                    } finally {
                        // The stream is closed on every outcome, including a copy that threw; it
                        // is still null if openInputStream failed.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(path)) {
                    DebugLog.log("OpenAppFromOtherActivity", path);
                    com.bumptech.glide.Glide.with(this)
                            .load(imageUri)
                            .into(ivFull);

                    // The Photo carries the original URI and an empty display name, and is what
                    // onClick passes on to the editor.
                    photo = new Photo();
                    photo.setDisplayName("");
                    photo.setContentUri(imageUri);
                }

            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.request_permission_to_sign_in_google_reason) + "\n",
                    1000, perms);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List perms) {

    }

    /**
     * One permission that helper.shouldShowRequestPermissionRationale reports false for is enough to treat the whole request as
     * permanently denied.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List perms) {
        PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);
        boolean permanentlyDenied = false;
        for (Object perm : perms) {
            if (!helper.shouldShowRequestPermissionRationale((String) perm)) {
                permanentlyDenied = true;
                break;
            }
        }
        if (permanentlyDenied) { // tu choi vinh vien ==> vao man setting bat quyen
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public final void onBackPressed() {
        // The loading indicator shown here is hidden again in onDestroy.
        showLoading();
        DebugLog.log("OpenAppFromOtherActivity", "onBackPressed");
        backPressTime = System.currentTimeMillis();
        // Back never returns to the sharing app; it starts MainActivity and finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.btn_add_text})
    public void onClick(View view) {
        // This guard keeps a click that arrives before the image is ready, or after a failed copy,
        // from opening the editor.
        if (photo != null) {
            EditTextOnPhotoActivity.start(this, photo, "OTHER_APP");
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AppOpenManager flag is set before anything else runs in this screen.
        AppOpenManager.isOpenMainActity = true;
        logEvent("EVENT_OPEN_APP_FROM_OTHER");
        // The layout must be set before ButterKnife.bind, because binding looks up iv_full and
        // btn_add_text in it.
        setContentView(R.layout.activity_open_app_from_other);
        binder = ButterKnife.bind(OpenAppFromOtherActivity.this);

        // This call comes after binding because a successful load writes into ivFull.
        requestPermissionStorage();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // For example, a back press at 1,000 ms followed by destruction at 1,250 ms logs 250.
        long duration = System.currentTimeMillis() - backPressTime;
        hideLoading();
        DebugLog.log("OpenAppFromOtherActivity", "onDestroy", duration);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to onPermissionsGranted and
        // onPermissionsDenied, and rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }


}
