package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer: holds text and image stickers, draws them with the selected one framed and
 * its corner icons, and moves, scales and turns them by touch (one finger drags, two fingers or
 * the scale icon zoom and rotate).
 */
public class StickerView2 extends View {

    /** Told when the user selects, edits or deletes a sticker, or taps outside every sticker. */
    public interface Listener {
        void onStickerSelected(StickerItem sticker);

        void onStickerEdit(StickerItem sticker);

        void onStickerDeleted(StickerItem sticker);

        void onStickerCleared();
    }

    private static final int NONE = 0, DRAG = 1, ZOOM_ROTATE = 2, ICON = 3;

    public final List<StickerItem> stickers = new ArrayList<>();
    public final Matrix matrix = new Matrix();
    public final PointF center = new PointF();
    public float rotation;
    public boolean locked;
    public boolean constrained;
    public Listener stickerListener;
    public List<StickerIcon> icons = new ArrayList<>();

    private StickerItem currentSticker;
    private StickerIcon currentIcon;
    private float minScaleWidth;
    private int mode = NONE;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY, oldDistance, oldRotation;
    private final PointF mid = new PointF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView2(Context context) {
        super(context);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setMinScaleWidth(float minScaleWidth) {
        this.minScaleWidth = minScaleWidth;
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public StickerItem getCurrentSticker() {
        return currentSticker;
    }

    public void setCurrentSticker(StickerItem sticker) {
        currentSticker = sticker;
        invalidate();
    }

    /** Adds a sticker centred on the layer at half the layer's shorter side, and selects it. */
    public void addSticker(StickerItem sticker) {
        placeInCenter(sticker);
        if (getWidth() == 0) {
            // Not laid out yet: centre it once the layer has its size.
            post(() -> {
                placeInCenter(sticker);
                invalidate();
            });
        }
        sticker.lastWidth = sticker.getWidth();
        sticker.lastHeight = sticker.getHeight();
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** Re-centres a sticker and clears its rotation and scale. */
    public void placeInCenter(StickerItem sticker) {
        Matrix m = new Matrix();
        float w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) {
            m.postTranslate((w - sticker.getWidth()) / 2f, (h - sticker.getHeight()) / 2f);
            float fit = Math.min(w / sticker.getWidth(), h / sticker.getHeight()) / 2f;
            m.postScale(Math.min(fit, 1f), Math.min(fit, 1f), w / 2f, h / 2f);
        }
        sticker.applyMatrix(m);
    }

    /** Keeps a sticker's centre in place after its content changed size. */
    public void refreshSticker(StickerItem sticker) {
        float[] old = {sticker.lastWidth / 2f, sticker.lastHeight / 2f};
        float[] now = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.itemMatrix.mapPoints(old);
        sticker.itemMatrix.mapPoints(now);
        sticker.itemMatrix.postTranslate(old[0] - now[0], old[1] - now[1]);
        sticker.lastWidth = sticker.getWidth();
        sticker.lastHeight = sticker.getHeight();
        invalidate();
    }

    public void removeCurrentSticker() {
        StickerItem sticker = currentSticker;
        if (sticker == null) return;
        stickers.remove(sticker);
        currentSticker = null;
        if (stickerListener != null) stickerListener.onStickerDeleted(sticker);
        invalidate();
    }

    public void flipCurrentSticker() {
        if (currentSticker != null) {
            currentSticker.flipped = !currentSticker.flipped;
            invalidate();
        }
    }

    public void resetCurrentSticker() {
        if (currentSticker != null) {
            placeInCenter(currentSticker);
            invalidate();
        }
    }

    public void editCurrentSticker() {
        if (currentSticker != null && stickerListener != null) stickerListener.onStickerEdit(currentSticker);
    }

    public void notifyStickerSelected() {
        if (currentSticker != null && stickerListener != null) stickerListener.onStickerSelected(currentSticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            float[] c = currentSticker.getMappedCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            for (StickerIcon icon : icons) {
                int i = Math.max(0, Math.min(3, icon.gravity)) * 2;
                icon.drawAt(canvas, c[i], c[i + 1]);
            }
        }
    }

    private StickerItem findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = null;
                if (currentSticker != null) {
                    for (StickerIcon icon : icons) {
                        if (icon.isHit(downX, downY)) currentIcon = icon;
                    }
                }
                if (currentIcon != null && currentIcon.action != null) {
                    mode = ICON;
                    currentSticker.updateCenter(mid);
                    downMatrix.set(currentSticker.itemMatrix);
                    oldDistance = distance(mid.x, mid.y, downX, downY);
                    oldRotation = angle(mid.x, mid.y, downX, downY);
                    currentIcon.action.onActionDown(this, event);
                } else {
                    currentSticker = findStickerAt(downX, downY);
                    if (currentSticker == null) {
                        mode = NONE;
                        invalidate();
                        if (stickerListener != null) stickerListener.onStickerCleared();
                        return false;
                    }
                    mode = DRAG;
                    downMatrix.set(currentSticker.itemMatrix);
                    stickers.remove(currentSticker);
                    stickers.add(currentSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentSticker != null && event.getPointerCount() >= 2) {
                    mode = ZOOM_ROTATE;
                    downMatrix.set(currentSticker.itemMatrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2f, (event.getY(0) + event.getY(1)) / 2f);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) return true;
                if (mode == DRAG) {
                    Matrix m = new Matrix(downMatrix);
                    m.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.applyMatrix(m);
                    if (constrained) constrain(currentSticker);
                } else if (mode == ZOOM_ROTATE && event.getPointerCount() >= 2) {
                    float d = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    float a = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    transform(d / oldDistance, a - oldRotation);
                } else if (mode == ICON && currentIcon.action != null) {
                    currentIcon.action.onActionMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON && currentIcon.action != null) {
                    currentIcon.action.onActionUp(this, event);
                } else if (mode == DRAG) {
                    notifyStickerSelected();
                }
                mode = NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Used by ScaleAction: zooms and turns the current sticker about its centre after the finger. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null || oldDistance == 0) return;
        float d = distance(mid.x, mid.y, event.getX(), event.getY());
        float a = angle(mid.x, mid.y, event.getX(), event.getY());
        transform(d / oldDistance, a - oldRotation);
        invalidate();
    }

    private void transform(float scale, float degrees) {
        currentSticker.applyMatrix(downMatrix);
        float width = currentSticker.getWidth() * currentSticker.getScale();
        if (minScaleWidth > 0 && width > 0 && width * scale < minScaleWidth) {
            scale = minScaleWidth / width;
        }
        Matrix m = new Matrix(downMatrix);
        m.postScale(scale, scale, mid.x, mid.y);
        m.postRotate(degrees, mid.x, mid.y);
        currentSticker.applyMatrix(m);
    }

    private void constrain(StickerItem sticker) {
        PointF p = new PointF();
        sticker.updateCenter(p);
        float dx = 0, dy = 0;
        if (p.x < 0) dx = -p.x;
        if (p.x > getWidth()) dx = getWidth() - p.x;
        if (p.y < 0) dy = -p.y;
        if (p.y > getHeight()) dy = getHeight() - p.y;
        sticker.itemMatrix.postTranslate(dx, dy);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
