package com.albevio.addtextphoto;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the program as Android does, the Application and then the manifest's
 * launcher activity, follows the screens it opens by itself, prints the texts of the screen it reaches and
 * saves a picture of it to target/screens/start.png.
 * Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // An installed package always has a signing certificate (the splash logs its hash); Robolectric's has none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{new Signature("0a0b0c0d")};
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent intent = launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        Activity screen = start(intent);
        for (int hop = 0; hop < 5; hop++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            screen = start(next);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 20 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(150); // real time for the work the screen hands to background threads (network, database)
        }
        return activity;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
