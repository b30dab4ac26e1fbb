// Stand-in for the GPU filter renderer of org.wysaid:gpuimage-plus (CGENativeLibrary, not served by any
// registry here). It renders nothing: filterImage_MultipleEffects returns a copy of the input bitmap unchanged,
// whatever the effect config. The image loader callback is kept so the callers' registration runs.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public final class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;

    private CGENativeLibrary() {
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
    }

    /** No GPU here: the input is returned as an unchanged copy. */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
