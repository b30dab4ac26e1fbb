package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * Brush layer of PhotoEditorView: finger strokes are kept in a bitmap the size of the layer. With
 * erasing set (and a CLEAR xfermode on paint) the strokes wipe pixels of that bitmap instead.
 */
public class DrawingView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float eraserSize = 50f;
    public boolean erasing;

    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;
    /** The layer as it was when drawing mode was switched on; cancelBrush goes back to it. */
    private Bitmap sessionStart;
    private boolean drawingMode;
    private float brushSize = 25f;
    private int brushColor = Color.BLACK;
    private int opacity = 255;

    public DrawingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        resetBrushPaint();
    }

    /** On: the layer shows, takes touches and draws with the brush. Off: it keeps its strokes but lets touches through. */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        drawingMode = brushDrawingMode;
        if (brushDrawingMode) {
            setVisibility(VISIBLE);
            erasing = false;
            resetBrushPaint();
            sessionStart = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    public void setBrushSize(float size) {
        brushSize = size;
        if (!erasing) paint.setStrokeWidth(size);
    }

    public void setOpacity(int alpha) {
        opacity = alpha;
        if (!erasing) paint.setAlpha(alpha);
    }

    public void setBrushColor(int color) {
        brushColor = color;
        if (!erasing) resetBrushPaint();
    }

    /** Drops the strokes made since drawing mode was switched on and leaves drawing mode. */
    public void cancelBrush() {
        if (canvas != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            if (sessionStart != null) canvas.drawBitmap(sessionStart, 0, 0, null);
        }
        path.reset();
        drawingMode = false;
        erasing = false;
        resetBrushPaint();
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    private void resetBrushPaint() {
        paint.setXfermode(null);
        paint.setColor(brushColor);
        paint.setAlpha(opacity);
        paint.setStrokeWidth(brushSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (old != null) canvas.drawBitmap(Bitmap.createScaledBitmap(old, w, h, true), 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingMode || canvas == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                canvas.drawPath(path, paint);
                path.reset();
                break;
            default:
                return false;
        }
        // the eraser wipes as the finger moves; a brush stroke is shown live and kept on UP
        if (erasing) canvas.drawPath(path, paint);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) c.drawBitmap(bitmap, 0, 0, null);
        if (!erasing && !path.isEmpty()) c.drawPath(path, paint);
    }
}
