package com.fenrofen.photosdk.features.filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.wysaid.nativePort.CGENativeLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Effect configs for the renderer and the effects computed here: blur, black and white, copies. Filter and
 * overlay previews go through the renderer (CGENativeLibrary).
 */
public final class FilterUtils {
    /** The first entry ("") is the original photo. */
    public static final String[] EFFECT_CONFIGS = {"", "@adjust saturation 0", "@adjust brightness 0.15",
            "@adjust contrast 1.4", "@curve R(0, 0)(128, 150)(255, 255)", "@adjust hsl 0.05 0 0"};
    public static final String[] OVERLAY_CONFIG = {"", "#unpack @blend sl overlay_1.jpg 100",
            "#unpack @blend ol overlay_2.jpg 100"};

    private FilterUtils() {
    }

    public static Bitmap getBitmapWithFilter(Bitmap bitmap, String config) {
        return CGENativeLibrary.filterImage_MultipleEffects(bitmap, config, 1f);
    }

    private static List<Bitmap> withConfigs(Bitmap bitmap, String[] configs) {
        List<Bitmap> out = new ArrayList<>();
        for (String config : configs) out.add(getBitmapWithFilter(bitmap, config));
        return out;
    }

    public static List<Bitmap> getLstBitmapWithFilter(Bitmap bitmap) {
        return withConfigs(bitmap, EFFECT_CONFIGS);
    }

    public static List<Bitmap> getLstBitmapWithOverlay(Bitmap bitmap) {
        return withConfigs(bitmap, OVERLAY_CONFIG);
    }

    public static Bitmap cloneBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static Bitmap getBlackAndWhiteImageFromBitmap(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /** A box blur of the given radius (in pixels), run twice across and down. */
    public static Bitmap getBlurImageFromBitmap(Bitmap bitmap, float radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), r = Math.max(1, Math.round(radius));
        int[] px = new int[w * h];
        bitmap.copy(Bitmap.Config.ARGB_8888, false).getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(px, tmp, w, h, r, true);
            boxBlur(tmp, px, w, h, r, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i < len; i++) {
                int add = i + r, remove = i - r - 1;
                if (add < len) {
                    int c = in[horizontal ? line * w + add : add * w + line];
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; count++;
                }
                if (remove >= 0) {
                    int c = in[horizontal ? line * w + remove : remove * w + line];
                    a -= c >>> 24; red -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff; count--;
                }
                if (i >= 0) {
                    out[horizontal ? line * w + i : i * w + line] = (int) (a / count) << 24
                            | (int) (red / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                }
            }
        }
    }
}
