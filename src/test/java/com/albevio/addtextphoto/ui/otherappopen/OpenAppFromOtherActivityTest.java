package com.albevio.addtextphoto.ui.otherappopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;

import java.io.ByteArrayInputStream;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenAppFromOtherActivityTest {

    @Test
    public void imageSharedFromAnotherAppGoesToTheEditor() throws Exception {
        // ButterKnife's click debounce is one static flag that a main-looper message sets again after a click;
        // Robolectric drops that message when a test ends right after a click, so later clicks would be ignored.
        butterknife.internal.ClickDebounce.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Uri image = Uri.parse("content://other.gallery/images/7");
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));

        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
        // The manifest routes an image sent by another app to this screen.
        assertEquals(OpenAppFromOtherActivity.class.getName(),
                app.getPackageManager().resolveActivity(send.setPackage(app.getPackageName()), 0).activityInfo.name);

        OpenAppFromOtherActivity activity = Robolectric.buildActivity(OpenAppFromOtherActivity.class, send).setup().get();
        assertNotNull(activity.photo);
        assertEquals(image, activity.photo.getContentUri());

        activity.findViewById(R.id.btn_add_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTextOnPhotoActivity.class.getName(), editor.getComponent().getClassName());
        Photo handed = null;
        Bundle extras = editor.getExtras();
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof Photo) handed = (Photo) extras.get(key);
        }
        assertEquals(image, handed.getContentUri());
    }
}
