/*
 * On each animation frame, copies the held animator's current float into the HighlightView's
 * animatedValue, stores its offset from the view's startValue in animatedDelta, and requests a
 * redraw.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HighlightView view;
    public final ValueAnimator animator;

    public ValueUpdateListener(HighlightView view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        HighlightView view = this.view;
        ValueAnimator valueAnimator2 = this.animator;
        // Reads the held animator, not the callback parameter. The value must be a Float, so the
        // animator has to be a float animator or this cast throws.
        view.animatedValue = ((Float) valueAnimator2.getAnimatedValue()).floatValue();
        view.animatedDelta = ((Float) valueAnimator2.getAnimatedValue()).floatValue() - view.startValue;
        // postInvalidate schedules the redraw even when called off the UI thread.
        view.postInvalidate();
    }
}
