package guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;

/**
 * A one-time guide over the whole screen: dims everything but the target view, points at it and
 * shows a title and a message; a touch (as dismissType says) removes it and tells guideListener.
 */
public class GuideOverlayView extends FrameLayout {

    public interface GuideListener {
        void onDismiss(View view);
    }

    public final View target;
    public Gravity gravity = Gravity.auto;
    public DismissType dismissType = DismissType.targetView;
    public PointerType pointerType = PointerType.circle;
    public GuideListener guideListener;
    private String title = "";
    private String contentText = "";
    private final Paint dim = new Paint();
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointer = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();

    public GuideOverlayView(Context context, View target) {
        super(context);
        this.target = target;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dim.setColor(0xB3000000);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        pointer.setColor(Color.WHITE);
        pointer.setStyle(Paint.Style.STROKE);
        pointer.setStrokeWidth(4f);
        text.setColor(Color.WHITE);
        text.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText == null ? "" : contentText;
    }

    private void updateTargetRect() {
        int[] here = new int[2], there = new int[2];
        getLocationInWindow(here);
        target.getLocationInWindow(there);
        float left = there[0] - here[0], top = there[1] - here[1];
        targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateTargetRect();
        canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
        float radius = Math.max(targetRect.width(), targetRect.height()) / 2f + 8f;
        canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, clear);
        if (pointerType != PointerType.none) {
            canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, pointer);
        }
        boolean below = gravity == Gravity.auto ? targetRect.centerY() < getHeight() / 2f : true;
        float y = below ? targetRect.bottom + radius + text.getTextSize() * 2 : targetRect.top - radius - text.getTextSize() * 2;
        float x = Math.max(16f, Math.min(targetRect.centerX() - text.measureText(title) / 2f, getWidth() - text.measureText(title) - 16f));
        canvas.drawText(title, x, y, text);
        float x2 = Math.max(16f, Math.min(targetRect.centerX() - text.measureText(contentText) / 2f, getWidth() - text.measureText(contentText) - 16f));
        canvas.drawText(contentText, x2, y + text.getTextSize() * 1.5f, text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
        boolean onTarget = targetRect.contains(event.getX(), event.getY());
        if (dismissType == DismissType.anywhere || dismissType == DismissType.selfView
                || (dismissType == DismissType.outside && !onTarget)
                || (dismissType == DismissType.targetView && onTarget)) {
            dismiss();
        }
        return true;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (guideListener != null) guideListener.onDismiss(target);
    }
}
