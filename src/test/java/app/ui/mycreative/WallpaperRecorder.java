package app.ui.mycreative;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow of the system WallpaperManager that keeps the wallpaper set. Robolectric 4.18.1's own
 * ShadowWallpaperManager cannot load on SDK 35: it names android.app.wallpaper.WallpaperDescription (SDK 36).
 */
@Implements(WallpaperManager.class)
public class WallpaperRecorder {
    public static Bitmap wallpaper;

    @Implementation
    protected void clear() {
        wallpaper = null;
    }

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = bitmap;
        return 1;
    }
}
