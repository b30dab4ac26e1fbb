package com.fenrofen.photosdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.R;

/** Shows a saved photo; without one it says the save failed and closes. */
public class MyPhotoPreviewActivity extends AppCompatActivity {
    public static final String EXTRA_PATH = "PREVIEW_PATH";

    public static void startPreviewActivity(Activity activity, String path) {
        activity.startActivity(new Intent(activity, MyPhotoPreviewActivity.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path == null) {
            Toast.makeText(this, R.string.some_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ImageView image = new ImageView(this);
        image.setId(R.id.sdk_preview_image);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        setContentView(image);
    }
}
