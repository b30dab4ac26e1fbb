package com.fenrofen.photosdk.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user choose a photo with the system picker and copies it to a file. With forward-main the file
 * goes to the open collage (in place of its selected piece); otherwise its path is the result.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                ? copyToFile(data.getData()) : null;
        if (path == null) {
            setResult(Activity.RESULT_CANCELED);
        } else if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_FORWARD_MAIN, false)
                && CollagePhotoActivity.getInstance() != null) {
            CollagePhotoActivity.getInstance().replaceCurrentPiece(path);
            setResult(Activity.RESULT_OK);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }

    private String copyToFile(Uri uri) {
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
