package editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The brush layer of PhotoEditorView: while brush drawing mode is on, finger strokes are drawn with
 * the current paint (the eraser sets erasing and a CLEAR transfer mode on that paint).
 */
public class DrawingView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public boolean erasing;
    public float eraserSize = 50f;
    private final List<Pair<Path, Paint>> strokes = new ArrayList<>();
    private int strokesAtStart;
    private Path path;
    private boolean drawingMode;

    public DrawingView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(25f);
    }

    public void setBrushDrawingMode(boolean on) {
        drawingMode = on;
        if (on) {
            setVisibility(VISIBLE);
            strokesAtStart = strokes.size();
            if (!erasing) paint.setXfermode(null);
        }
    }

    public boolean getBrushDrawingMode() {
        return drawingMode;
    }

    public void setBrushSize(int size) {
        paint.setStrokeWidth(size);
    }

    /** Alpha 0..255. */
    public void setOpacity(int opacity) {
        paint.setAlpha(opacity);
    }

    public void setBrushColor(int color) {
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    /** Drops the strokes drawn since brush drawing mode was last switched on. */
    public void cancelBrush() {
        while (strokes.size() > strokesAtStart) strokes.remove(strokes.size() - 1);
        drawingMode = false;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Pair<Path, Paint> stroke : strokes) canvas.drawPath(stroke.first, stroke.second);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingMode) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                strokes.add(new Pair<>(path, new Paint(paint)));
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path = null;
                break;
        }
        invalidate();
        return true;
    }
}
