package com.fenrofen.photosdk.photomain;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.fenrofen.photosdk.stickerview.StickerView;

import org.wysaid.view.ImageGLSurfaceView;

/** The photo (on the renderer view), the brush layer over it and the stickers on top. */
public class PhotoEditorView extends StickerView {
    private final ImageGLSurfaceView glSurfaceView;
    private final BrushDrawingView brushDrawingView;
    private Bitmap currentBitmap;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glSurfaceView = new ImageGLSurfaceView(context);
        brushDrawingView = new BrushDrawingView(context);
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageGLSurfaceView getGlSurfaceView() {
        return glSurfaceView;
    }

    BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setImageSource(Bitmap bitmap) {
        currentBitmap = bitmap;
        glSurfaceView.setImageBitmap(bitmap);
        requestLayout();
    }

    public void setFilterEffect(String config) {
        glSurfaceView.setFilterWithConfig(config);
        glSurfaceView.invalidate();
    }

    public void setFilterIntensity(float intensity) {
        glSurfaceView.setFilterIntensity(intensity);
        glSurfaceView.invalidate();
    }

    public void saveGLSurfaceViewAsBitmap(OnSaveBitmap callback) {
        glSurfaceView.getResultBitmap(callback::onBitmapReady);
    }

    /** A wrapped side takes the photo's aspect ratio from the other side. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentBitmap != null) {
            float ratio = (float) currentBitmap.getHeight() / currentBitmap.getWidth();
            int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int fit = Math.round(w * ratio);
                h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(fit, h) : fit;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            } else if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                int fit = Math.round(h / ratio);
                w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(fit, w) : fit;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
