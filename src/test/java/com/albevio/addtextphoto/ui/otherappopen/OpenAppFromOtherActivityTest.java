package com.albevio.addtextphoto.ui.otherappopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;

import java.io.ByteArrayInputStream;
import java.util.Arrays;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class OpenAppFromOtherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Uri image = Uri.parse("content://other.gallery/images/7");

    /** Opens the screen on a shared image; it asks for the storage permission, which the manifest declares. */
    private OpenAppFromOtherActivity openAsking() throws Exception {
        // ButterKnife's click debounce is one static flag that a main-looper message sets again after a click;
        // Robolectric drops that message when a test ends right after a click, so later clicks would be ignored.
        butterknife.internal.ClickDebounce.reset();
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
        // The manifest routes an image sent by another app to this screen.
        assertEquals(OpenAppFromOtherActivity.class.getName(),
                app.getPackageManager().resolveActivity(send.setPackage(app.getPackageName()), 0).activityInfo.name);

        OpenAppFromOtherActivity activity = Robolectric.buildActivity(OpenAppFromOtherActivity.class, send).setup().get();
        assertNull(activity.photo);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(declared).containsAll(Arrays.asList(asked)));
        return activity;
    }

    private static void answer(OpenAppFromOtherActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageSharedFromAnotherAppGoesToTheEditorOnceAllowed() throws Exception {
        OpenAppFromOtherActivity activity = openAsking();
        answer(activity, PackageManager.PERMISSION_GRANTED);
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

    @Test
    public void refusedForGoodItOpensTheSettingsDialog() throws Exception {
        OpenAppFromOtherActivity activity = openAsking();
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertNull(activity.photo);

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(settings, 0));
        Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, settings).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
