// Stand-in for org.wysaid.view.ImageGLSurfaceView of org.wysaid:gpuimage-plus (a GL renderer, not served).
// A plain View: it draws the image fitted and centred with the effects CGENativeLibrary computes for the filter
// config and intensity (the blends), and hands that back as its result.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import org.wysaid.nativePort.CGENativeLibrary;

public class ImageGLSurfaceView extends View {
    public static class Viewport {
        public int x, y, width, height;
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private Bitmap image, shown;
    private String config = "";
    private float intensity = 1f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        update();
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
        update();
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        update();
    }

    private void update() {
        shown = image == null || config.isEmpty() ? image
                : CGENativeLibrary.filterImage_MultipleEffects(image, config, intensity);
        invalidate();
    }

    /** The image's rectangle once fitted in the view; the image size while the view has none. */
    public Viewport getRenderViewport() {
        Viewport vp = new Viewport();
        if (image == null) return vp;
        if (getWidth() == 0 || getHeight() == 0) {
            vp.width = image.getWidth();
            vp.height = image.getHeight();
            return vp;
        }
        float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        vp.width = Math.round(image.getWidth() * scale);
        vp.height = Math.round(image.getHeight() * scale);
        vp.x = (getWidth() - vp.width) / 2;
        vp.y = (getHeight() - vp.height) / 2;
        return vp;
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(image == null ? null : CGENativeLibrary.filterImage_MultipleEffects(image, config, intensity));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) return;
        Viewport vp = getRenderViewport();
        canvas.drawBitmap(shown, null, new Rect(vp.x, vp.y, vp.x + vp.width, vp.y + vp.height), paint);
    }
}
