package app.ui;

import android.view.ViewTreeObserver;

/**
 * Notifies the view once after its first global layout and then unregisters itself.
 */
public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LayoutReadyView view;

    public OneShotLayoutListener(LayoutReadyView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutReadyView view_ = this.view;
        // Unregisters before notifying, so later layout passes, including ones caused by
        // onLayoutReady, never call it again.
        view_.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view_.onLayoutReady();
    }
}
