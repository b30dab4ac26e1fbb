/*
 * Shows an image in a crop view, lets the user pick one of ten preset aspect ratios, and writes
 * the cropped bitmap into the shared EditorController singleton before finishing with a result
 * code. The image comes from a URI extra when the intent carries one, and otherwise from
 * EditorController's currentBitmap. The fromMemory flag records which source was used, and it
 * decides which EditorController fields receive the output. Cancel also stores a bitmap when the
 * source was a URI, so the caller can read pickedBitmap after either result.
 */
package com.albevio.addtextphoto.ui.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseActivity2;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImageView;

import java.util.List;

import touch.TouchFeedbackListener;
import editor.EditorController;

/**
 * onClick switches on the ids of the views that are given a TouchFeedbackListener built with this
 * activity in onCreate.
 */
public class CropActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.btn_cancel) ImageView btnCancel;
    @BindView(R.id.btn_apply) ImageView btnApply;
    @BindView(R.id.cropImageView) CropImageView cropImageView;
    /**
     * The position of each view in this list is the index passed to setSelectedTab, from tv_origin
     * at 0 to r_16_9 at 9. Reordering the ids breaks the tab highlighting unless the switch
     * indices change with them.
     */
    @BindViews({R.id.tv_origin, R.id.r_1_1, R.id.r_2_3, R.id.r_3_2, R.id.r_3_4,
            R.id.r_4_3, R.id.r_4_5, R.id.r_5_4, R.id.r_9_16, R.id.r_16_9})
    List<TextView> listTV;

    /**
     * True when the image came from EditorController.currentBitmap and false when it came from the
     * intent URI. Apply writes sourceBitmap and currentBitmap when it is true, and pickedBitmap
     * when it is false.
     */
    public boolean fromMemory = true;
    /**
     * Stays null unless the intent carried the URI extra.
     */
    public Uri sourceUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Binding has to run before loadImage, because cropImageView stays null until the binding
        // assigns it.
        binder = ButterKnife.bind(this);
        loadImage();

        for (TextView item : listTV) {
            item.setOnTouchListener(new TouchFeedbackListener(getApplicationContext(), this));
        }
    
        btnCancel.setOnTouchListener(new TouchFeedbackListener(getApplicationContext(), this));
        btnApply.setOnTouchListener(new TouchFeedbackListener(getApplicationContext(), this));
    
        final boolean isPremium = SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false);
    }

    /**
     * A URI is decoded asynchronously by the crop view, while the in-memory bitmap is set
     * directly. Both paths end on a fixed 10:7 rectangle, a ratio that none of the preset tabs
     * offers.
     */
    public final void loadImage() {
        if (getIntent().hasExtra("KEY_EXTRA_URI_IMAGE")) {
            sourceUri = getIntent().getParcelableExtra("KEY_EXTRA_URI_IMAGE");
            cropImageView.setImageUriAsync(sourceUri);
            fromMemory = false;
        } else {
            cropImageView.setImageBitmap(EditorController.getInstance().currentBitmap);
            fromMemory = true;
        }
        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setAutoZoomEnabled(true);
        cropImageView.setShowProgressBar(true);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAspectRatio(10, 7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Only a URI source goes through Glide. A memory source, or a missing URI,
                // finishes at once and stores nothing.
                if (!fromMemory && sourceUri != null) {
                    // Hand back a downscaled copy of the uncropped image
                    RequestBuilder<Bitmap> request = Glide.with(this)
                            .asBitmap().load(sourceUri).override(600, 600);
                    // finish() waits for the bitmap to be ready, so pickedBitmap is set before the
                    // canceled result reaches the caller.
                    request.into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            EditorController.getInstance().pickedBitmap = resource;
                            setResult(RESULT_CANCELED);
                            finish();
                        }
    
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case R.id.btn_apply:
                // When there is no crop, apply behaves like cancel and stores nothing in
                // EditorController.
                if (cropImageView == null || cropImageView.getCroppedImage() == null) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                Bitmap bitmap = cropImageView.getCroppedImage();
                if (bitmap == null) {
                    showMessage(R.string.some_error);
                    finish();
                } else {
                    // For a memory source, the crop replaces both sourceBitmap and currentBitmap,
                    // so it becomes the editor's new base image. A URI source only sets
                    // pickedBitmap.
                    if (fromMemory) {
                        EditorController.getInstance().sourceBitmap = bitmap;
                        EditorController.getInstance().currentBitmap = bitmap;
                    } else {
                        EditorController.getInstance().pickedBitmap = bitmap;
                    }
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            case R.id.tv_origin:
                setSelectedTab(0, listTV);
                // Reloading reads the intent again and resets fromMemory; it fixes 10:7, which the
                // ratio is then cleared of.
                loadImage();
                cropImageView.clearAspectRatio();
                cropImageView.resetCropRect();
                break;
            // Each preset passes width then height, so 9:16 gives a tall frame and 16:9 a wide
            // one. The index matches the view's position in listTV.
            case R.id.r_1_1:
                setSelectedTab(1, listTV);
                cropImageView.setAspectRatio(1, 1);
                break;
            case R.id.r_2_3:
                setSelectedTab(2, listTV);
                cropImageView.setAspectRatio(2, 3);
                break;
            case R.id.r_3_2:
                setSelectedTab(3, listTV);
                cropImageView.setAspectRatio(3, 2);
                break;
            case R.id.r_3_4:
                setSelectedTab(4, listTV);
                cropImageView.setAspectRatio(3, 4);
                break;
            case R.id.r_4_3:
                setSelectedTab(5, listTV);
                cropImageView.setAspectRatio(4, 3);
                break;
            case R.id.r_4_5:
                setSelectedTab(6, listTV);
                cropImageView.setAspectRatio(4, 5);
                break;
            case R.id.r_5_4:
                setSelectedTab(7, listTV);
                cropImageView.setAspectRatio(5, 4);
                break;
            case R.id.r_9_16:
                setSelectedTab(8, listTV);
                cropImageView.setAspectRatio(9, 16);
                break;
            case R.id.r_16_9:
                setSelectedTab(9, listTV);
                cropImageView.setAspectRatio(16, 9);
                break;
        }
    }

}
