package com.fenrofen.photosdk.photopicker;

import android.app.Activity;
import android.content.Intent;

/** Starts PhotoPickerActivity with the chosen options. */
public final class PhotoPicker {
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    public static final String EXTRA_FORWARD_MAIN = "FORWARD_MAIN";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final int REQUEST_CODE = 233;

    private final Intent options = new Intent();

    private PhotoPicker() {
    }

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    public PhotoPicker setPhotoCount(int count) {
        options.putExtra(EXTRA_MAX_COUNT, count);
        return this;
    }

    public PhotoPicker setShowCamera(boolean show) {
        options.putExtra(EXTRA_SHOW_CAMERA, show);
        return this;
    }

    public PhotoPicker setPreviewEnabled(boolean enabled) {
        options.putExtra(EXTRA_PREVIEW_ENABLED, enabled);
        return this;
    }

    /** Hands the chosen photo straight to the open collage instead of returning it as a result. */
    public PhotoPicker setForwardMain(boolean forward) {
        options.putExtra(EXTRA_FORWARD_MAIN, forward);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class).putExtras(options);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
