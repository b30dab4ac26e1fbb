package com.fenrofen.photosdk.photopicker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionsUtils {
    /** The request code BaseActivity answers with isPermissionGranted. */
    public static final int REQUEST_WRITE_STORAGE = 52;

    private PermissionsUtils() {
    }

    /**
     * True when saving may go ahead: always from Android 10 (the media store needs no permission), else once
     * WRITE_EXTERNAL_STORAGE is granted; otherwise asks for it and returns false.
     */
    public static boolean checkWriteStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) return true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) return true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_STORAGE);
        return false;
    }
}
