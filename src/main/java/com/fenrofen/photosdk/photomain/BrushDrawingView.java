package com.fenrofen.photosdk.photomain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Brush strokes over the photo. Mode 1 draws a colour line, 2 a soft (blurred) line, 3 the magic brush's
 * coloured dots; the eraser clears strokes. Strokes can be undone and redone, and merged into a bitmap.
 */
public class BrushDrawingView extends View {
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;
        final DrawBitmapModel magic;
        final List<float[]> points = new ArrayList<>();

        Stroke(Paint paint, DrawBitmapModel magic) {
            this.paint = paint;
            this.magic = magic;
        }
    }

    interface StrokeListener {
        void onStrokesChanged(boolean added, int count);
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> redo = new ArrayList<>();
    private Stroke current;
    private boolean drawingEnabled, eraser;
    private int mode = 1, color = Color.BLACK;
    private float size = 30, eraserSize = 30;
    private DrawBitmapModel magic;
    StrokeListener listener;

    public BrushDrawingView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
        eraser = false;
    }

    void setMode(int mode) {
        this.mode = mode;
        eraser = false;
    }

    void setSize(float size) {
        this.size = size;
        eraser = false;
    }

    void setEraserSize(float size) {
        eraserSize = size;
    }

    void setEraser() {
        eraser = true;
    }

    void setColor(int color) {
        this.color = color;
        eraser = false;
    }

    void setMagic(DrawBitmapModel magic) {
        this.magic = magic;
    }

    boolean undo() {
        if (strokes.isEmpty()) return false;
        redo.add(strokes.remove(strokes.size() - 1));
        invalidate();
        if (listener != null) listener.onStrokesChanged(false, strokes.size());
        return true;
    }

    boolean redo() {
        if (redo.isEmpty()) return false;
        strokes.add(redo.remove(redo.size() - 1));
        invalidate();
        if (listener != null) listener.onStrokesChanged(true, strokes.size());
        return true;
    }

    void clearAll() {
        strokes.clear();
        redo.clear();
        invalidate();
    }

    private Stroke newStroke() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setColor(color);
        p.setStrokeWidth(eraser ? eraserSize : size);
        if (eraser) {
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (mode == 2) {
            p.setMaskFilter(new BlurMaskFilter(Math.max(1f, size / 2), BlurMaskFilter.Blur.NORMAL));
        }
        return new Stroke(p, !eraser && mode == 3 && magic != null ? magic : null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = newStroke();
                current.path.moveTo(x, y);
                current.points.add(new float[]{x, y});
                strokes.add(current);
                redo.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                    current.points.add(new float[]{x, y});
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null && listener != null) listener.onStrokesChanged(true, strokes.size());
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    private void drawStroke(Canvas canvas, Stroke s) {
        if (s.magic == null) {
            canvas.drawPath(s.path, s.paint);
            return;
        }
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = s.paint.getStrokeWidth() / 2;
        float[] last = null;
        int i = 0;
        for (float[] pt : s.points) {
            if (last != null && Math.hypot(pt[0] - last[0], pt[1] - last[1]) < radius * 1.5f) continue;
            dot.setColor(s.magic.colors[i++ % s.magic.colors.length]);
            canvas.drawCircle(pt[0], pt[1], radius, dot);
            last = pt;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke s : strokes) drawStroke(canvas, s);
    }

    /** The source with the strokes drawn on it, the view's size scaled to the bitmap's. */
    public Bitmap getDrawBitmap(Bitmap source) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap layer = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas lc = new Canvas(layer);
        if (getWidth() > 0 && getHeight() > 0) {
            lc.scale((float) out.getWidth() / getWidth(), (float) out.getHeight() / getHeight());
        }
        for (Stroke s : strokes) drawStroke(lc, s);
        new Canvas(out).drawBitmap(layer, 0, 0, null);
        layer.recycle();
        return out;
    }
}
