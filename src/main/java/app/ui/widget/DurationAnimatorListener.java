/*
 * Chains two animations on a HighlightView. When the watched animator ends, it starts the second
 * ValueAnimator with a 700 ms duration and sets the view's animationRestarted flag. Its other
 * callbacks do nothing.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class DurationAnimatorListener implements Animator.AnimatorListener {
    public final HighlightView view;
    public final ValueAnimator animator;

    public DurationAnimatorListener(HighlightView view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // restart the follow-up animation once the first one has finished
        ValueAnimator valueAnimator = this.animator;
        valueAnimator.setDuration(700L);
        valueAnimator.start();
        this.view.animationRestarted = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
