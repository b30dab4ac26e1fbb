package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * A control drawn at one corner of the selected sticker (0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom); a touch on it runs its action.
 */
public class StickerIcon extends StickerItem {

    /** What a touch on an icon does; down and move are only needed by dragging actions. */
    public interface Action {
        default void onActionDown(StickerView2 view, MotionEvent event) {
        }

        default void onActionMove(StickerView2 view, MotionEvent event) {
        }

        void onActionUp(StickerView2 view, MotionEvent event);
    }

    public final Drawable drawable;
    public final int gravity;
    public Action action;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    @Override
    public int getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.draw(canvas);
    }

    /** Draws the icon centred on (x, y). */
    public void drawAt(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        canvas.save();
        canvas.translate(x - getWidth() / 2f, y - getHeight() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }

    public boolean isHit(float px, float py) {
        float r = Math.max(getWidth(), getHeight()) / 2f;
        return (px - x) * (px - x) + (py - y) * (py - y) <= r * r;
    }
}
