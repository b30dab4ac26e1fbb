package com.albevio.addtextphoto.ui.edit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.albevio.addtextphoto.data.db.entity.Photo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import editor.EditorController;

/** Opens the text-on-photo editor on a two-colour picture, as the photo chooser does, for the tool tests. */
public final class EditorTestSupport {
    /** 200 x 100: the left half red, the right half blue. */
    public static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.RED);
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) bitmap.setPixel(x, y, Color.BLUE);
        return bitmap;
    }

    public static EditTextOnPhotoActivity openEditor() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity chooser = Robolectric.buildActivity(Activity.class).setup().get();
        EditTextOnPhotoActivity.start(chooser, new Photo(1L, "picture.png", new Date(), Uri.fromFile(file)), "GALLERY");
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        EditTextOnPhotoActivity editor = Robolectric.buildActivity(EditTextOnPhotoActivity.class, intent).setup().get();
        idle();
        // the same picture is put in directly, so a test does not wait for the background load
        EditorController.getInstance().host.editorView.getSource().setImageBitmap(picture());
        idle();
        return editor;
    }

    /** The device online: Robolectric's default network has no internet capability. */
    public static void online(Context context) {
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    /** Runs what the main looper has due within the next frames (clicks, layout, posted results). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (background loads post their results to it). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            SystemClock.sleep(50);
            // Robolectric's SystemClock.sleep only moves its clock: background threads get real time here
            java.util.concurrent.locks.LockSupport.parkNanos(50_000_000L);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** What saving the editor captures: the view drawn into a bitmap. */
    public static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A finger drawn along a horizontal line across the middle of the view. */
    public static void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.1f, y, 0));
        for (int i = 2; i <= 9; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, view.getWidth() * 0.1f * i, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.getWidth() * 0.9f, y, 0));
    }

    /** A tap in the middle of the view. */
    public static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    private EditorTestSupport() {
    }
}
