package guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.widget.TwoLineLabelView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;

/**
 * A one-time guide over the whole screen: dims everything but the target view, points at it and
 * shows a title and a message on a white label (TwoLineLabelView) next to it; a touch (as
 * dismissType says) removes it and tells guideListener.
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
    private final Paint dim = new Paint();
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointer = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TwoLineLabelView message;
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
        message = new TwoLineLabelView(context);
        message.paint.setColor(Color.WHITE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        message.titleView.setText(title);
    }

    public void setContentText(String contentText) {
        message.subtitleView.setText(contentText);
    }

    private void updateTargetRect() {
        int[] here = new int[2], there = new int[2];
        getLocationInWindow(here);
        target.getLocationInWindow(there);
        float left = there[0] - here[0], top = there[1] - here[1];
        targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
    }

    private float pointerRadius() {
        return Math.max(targetRect.width(), targetRect.height()) / 2f + 8f;
    }

    /** The label goes under the target, or over it when auto and the target is in the lower half. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateTargetRect();
        float gap = pointerRadius() + 16 * getResources().getDisplayMetrics().density;
        boolean below = gravity == Gravity.auto ? targetRect.centerY() < getHeight() / 2f : true;
        message.setX(Math.max(16f, Math.min(targetRect.centerX() - message.getWidth() / 2f, getWidth() - message.getWidth() - 16f)));
        message.setY(below ? targetRect.bottom + gap : targetRect.top - gap - message.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateTargetRect();
        canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
        float radius = pointerRadius();
        canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, clear);
        if (pointerType != PointerType.none) {
            canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, pointer);
        }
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
