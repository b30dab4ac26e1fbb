package com.fenrofen.photosdk.photomain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import ja.burhanrashid52.photoeditor.ViewType;

/** Drives a PhotoEditorView: the brush, the filter config and merging the stickers into the photo. */
public class PhotoEditor {
    public static class Builder {
        private final Context context;
        private final PhotoEditorView view;
        private boolean pinchTextScalable;

        public Builder(Context context, PhotoEditorView view) {
            this.context = context;
            this.view = view;
        }

        public Builder setPinchTextScalable(boolean scalable) {
            pinchTextScalable = scalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    private final PhotoEditorView view;
    private final BrushDrawingView brushDrawingView;
    private final boolean pinchTextScalable;
    private OnPhotoEditorListener listener;

    private PhotoEditor(Builder builder) {
        view = builder.view;
        pinchTextScalable = builder.pinchTextScalable;
        brushDrawingView = view.getBrushDrawingView();
        brushDrawingView.listener = (added, count) -> {
            if (listener == null) return;
            if (added) listener.onAddViewListener(ViewType.BRUSH_DRAWING, count);
            else listener.onRemoveViewListener(ViewType.BRUSH_DRAWING, count);
        };
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    /** 1 colour brush, 2 soft brush, 3 magic brush. */
    public void setBrushMode(int mode) {
        brushDrawingView.setMode(mode);
    }

    public void setBrushDrawingMode(boolean enabled) {
        brushDrawingView.setDrawingEnabled(enabled);
        brushDrawingView.bringToFront();
    }

    public void setBrushSize(int size) {
        brushDrawingView.setSize(size);
    }

    public void setBrushEraserSize(int size) {
        brushDrawingView.setEraserSize(size);
    }

    public void brushEraser() {
        brushDrawingView.setEraser();
    }

    public void setBrushColor(int color) {
        brushDrawingView.setColor(color);
    }

    public void setBrushMagic(DrawBitmapModel model) {
        brushDrawingView.setMagic(model);
    }

    public boolean undoBrush() {
        return brushDrawingView.undo();
    }

    public boolean redoBrush() {
        return brushDrawingView.redo();
    }

    public void clearBrushAllViews() {
        brushDrawingView.clearAll();
    }

    public void setAdjustFilter(String config) {
        view.setFilterEffect(config);
    }

    public void setFilterEffect(String config) {
        view.setFilterEffect(config);
    }

    /** The current photo with the visible stickers drawn on it at the photo's own size. */
    public void saveStickerAsBitmap(OnSaveBitmap callback) {
        Bitmap out = view.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            canvas.scale((float) out.getWidth() / view.getWidth(), (float) out.getHeight() / view.getHeight());
        }
        view.drawStickers(canvas, false);
        callback.onBitmapReady(out);
    }
}
