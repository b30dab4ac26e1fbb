package com.fenrofen.photosdk.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that draws stickers over its children. Unless locked, a touch selects the sticker under it, a drag
 * moves it, its corner handles run their icon events, a tap reports a click and a second tap a double tap.
 */
public class StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onTouchDownForBeauty(float x, float y);

        void onTouchDragForBeauty(float x, float y);

        void onTouchUpForBeauty(float x, float y);

        void onStickerTouchOutside();
    }

    private static final int NONE = 0, DRAG = 1, ICON = 2;
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private Sticker handlingSticker, lastHandlingSticker, lastClicked;
    private BitmapStickerIcon currentIcon;
    private boolean locked, constrained;
    private OnStickerOperationListener listener;
    private float downX, downY;
    private long lastClickTime;
    private int mode = NONE;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public void setHandlingSticker(Sticker sticker) {
        handlingSticker = sticker;
        if (sticker != null) lastHandlingSticker = sticker;
        invalidate();
    }

    public void showLastHandlingSticker() {
        if (lastHandlingSticker != null) {
            lastHandlingSticker.setShow(true);
            handlingSticker = lastHandlingSticker;
        }
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isConstrained() {
        return constrained;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred, scaled to at most half the view, and selects it. */
    public void addSticker(Sticker sticker) {
        float w = getWidth() > 0 ? getWidth() : sticker.getWidth() * 2f;
        float h = getHeight() > 0 ? getHeight() : sticker.getHeight() * 2f;
        float scale = Math.min(1f, Math.min(w / 2 / sticker.getWidth(), h / 2 / sticker.getHeight()));
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((w - sticker.getWidth() * scale) / 2, (h - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (listener != null) listener.onStickerAdded(sticker);
    }

    /** Puts the sticker in place of the selected one, keeping its position. */
    public boolean replace(Sticker sticker) {
        if (handlingSticker == null || sticker == null) return false;
        int index = stickers.indexOf(handlingSticker);
        if (index < 0) return false;
        sticker.getMatrix().set(handlingSticker.getMatrix());
        stickers.set(index, sticker);
        setHandlingSticker(sticker);
        return true;
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) return false;
        if (handlingSticker == sticker) handlingSticker = null;
        if (lastHandlingSticker == sticker) lastHandlingSticker = null;
        if (listener != null) listener.onStickerDeleted(sticker);
        invalidate();
        return true;
    }

    public void removeCurrentSticker() {
        if (handlingSticker != null) remove(handlingSticker);
    }

    public void flipCurrentSticker() {
        if (handlingSticker == null) return;
        handlingSticker.flipHorizontally();
        if (listener != null) listener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    public void editCurrentSticker() {
        if (handlingSticker != null && listener != null) listener.onStickerDoubleTapped(handlingSticker);
    }

    public void alignCurrentStickerHorizontally() {
        if (handlingSticker == null) return;
        handlingSticker.getMatrix().postTranslate(getWidth() / 2f - handlingSticker.getMappedCenterPoint().x, 0);
        invalidate();
    }

    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) return;
        Matrix m = handlingSticker.getMatrix();
        m.set(downMatrix);
        PointF c = handlingSticker.getMappedCenterPoint();
        float scale = (float) (Math.hypot(event.getX() - c.x, event.getY() - c.y) / Math.max(1, Math.hypot(downX - c.x, downY - c.y)));
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - c.y, event.getX() - c.x)
                - Math.atan2(downY - c.y, downX - c.x));
        m.postScale(scale, scale, c.x, c.y);
        m.postRotate(degrees, c.x, c.y);
        invalidate();
    }

    public void onZoomFinished() {
        if (handlingSticker != null && listener != null) listener.onStickerZoomFinished(handlingSticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawStickers(canvas, true);
    }

    /** Draws the visible stickers; with handles, the selection frame and icons of the selected one too. */
    public void drawStickers(Canvas canvas, boolean withHandles) {
        for (Sticker sticker : stickers) {
            if (sticker.isShow()) sticker.draw(canvas);
        }
        if (!withHandles || locked || handlingSticker == null || !handlingSticker.isShow()) return;
        float[] p = handlingSticker.getMappedCorners();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            int i = Math.max(0, Math.min(3, icon.getPosition())) * 2;
            icon.draw(canvas, p[i], p[i + 1]);
        }
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker s = stickers.get(i);
            if (s.isShow() && s.contains(x, y)) return s;
        }
        return null;
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) return null;
        for (int i = icons.size() - 1; i >= 0; i--) {
            if (icons.get(i).hit(x, y)) return icons.get(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    mode = ICON;
                    downMatrix.set(handlingSticker.getMatrix());
                    if (currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionDown(this, event);
                } else {
                    Sticker touched = findSticker(x, y);
                    setHandlingSticker(touched);
                    if (touched != null) {
                        mode = DRAG;
                        downMatrix.set(touched.getMatrix());
                        if (listener != null) listener.onStickerTouchedDown(touched);
                    } else {
                        mode = NONE;
                        if (listener != null) {
                            listener.onStickerTouchOutside();
                            listener.onTouchDownForBeauty(x, y);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (mode == DRAG && handlingSticker != null) {
                    float dx = x - downX, dy = y - downY;
                    if (constrained) {
                        // the centre stays inside the view
                        float[] centre = {handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f};
                        downMatrix.mapPoints(centre);
                        dx = Math.max(-centre[0], Math.min(getWidth() - centre[0], dx));
                        dy = Math.max(-centre[1], Math.min(getHeight() - centre[1], dy));
                    }
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(dx, dy);
                    invalidate();
                } else if (mode == NONE && listener != null) {
                    listener.onTouchDragForBeauty(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                } else if (mode == DRAG && handlingSticker != null) {
                    if (Math.hypot(x - downX, y - downY) < 10) {
                        long now = event.getEventTime();
                        boolean twice = lastClicked == handlingSticker && now - lastClickTime < 300;
                        lastClicked = handlingSticker;
                        lastClickTime = now;
                        if (listener != null) {
                            if (twice) listener.onStickerDoubleTapped(handlingSticker);
                            else listener.onStickerClicked(handlingSticker);
                        }
                    } else if (listener != null) {
                        listener.onStickerDragFinished(handlingSticker);
                    }
                } else if (mode == NONE && listener != null) {
                    listener.onTouchUpForBeauty(x, y);
                }
                mode = NONE;
                currentIcon = null;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
