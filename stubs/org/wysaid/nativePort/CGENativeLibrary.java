// Stand-in for the GPU filter renderer of org.wysaid:gpuimage-plus (CGENativeLibrary, not served by any
// registry here). filterImage_MultipleEffects computes the "@blend MODE IMAGE PERCENT" effects of a config (the
// overlays: "sl" soft light, "ol" overlay) with the image the registered loader finds by name, on the CPU; every
// other effect of a config is left out, so a config of those alone returns an unchanged copy of the input.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public final class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object loadImageArg;

    private CGENativeLibrary() {
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageArg = arg;
    }

    /** The config's blends applied to a copy of the input; intensity mixes the result with the input. */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (String effect : config.split("@")) {
            String[] args = effect.trim().split("\\s+");
            if (args.length == 4 && args[0].equals("blend") && loadImageCallback != null) {
                blend(out, args[1], args[2], Float.parseFloat(args[3]) / 100f * intensity);
            }
        }
        return out;
    }

    private static void blend(Bitmap out, String mode, String name, float mix) {
        Bitmap image = loadImageCallback.loadImage(name, loadImageArg);
        if (image == null) return;
        int w = out.getWidth(), h = out.getHeight();
        int[] base = new int[w * h], top = new int[w * h];
        out.getPixels(base, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(image, w, h, true).getPixels(top, 0, w, 0, 0, w, h);
        loadImageCallback.loadImageOK(image, loadImageArg);
        for (int i = 0; i < base.length; i++) {
            int c = base[i] & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                float a = (base[i] >> shift & 0xff) / 255f, b = (top[i] >> shift & 0xff) / 255f;
                float blended = mode.equals("sl") ? (1 - 2 * b) * a * a + 2 * b * a
                        : a < 0.5f ? 2 * a * b : 1 - 2 * (1 - a) * (1 - b);
                c |= Math.round((a + (blended - a) * mix) * 255) << shift;
            }
            base[i] = c;
        }
        out.setPixels(base, 0, w, 0, 0, w, h);
    }
}
