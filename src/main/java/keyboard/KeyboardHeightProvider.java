package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures the soft keyboard from the window's visible frame on each layout pass and tells its listeners the
 * height (0 or less while the keyboard is hidden). Both listener forms share one list.
 */
public class KeyboardHeightProvider {
    public interface KeyboardListener {
        void onHeightChanged(int height);
    }

    public interface KeyboardHeightListener extends KeyboardListener {
        void onKeyboardHeightChanged(int height);

        @Override
        default void onHeightChanged(int height) {
            onKeyboardHeightChanged(height);
        }
    }

    private final Activity activity;
    private final View parentView;
    private final List<KeyboardListener> listeners = new ArrayList<>();
    private final KeyboardGlobalLayoutListener layoutListener = new KeyboardGlobalLayoutListener(this);
    private boolean attached;
    private int lastHeight = Integer.MIN_VALUE;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
        parentView = activity.findViewById(android.R.id.content);
        onResume();
    }

    public View getParentView() {
        return parentView;
    }

    public List<KeyboardListener> getListeners() {
        return listeners;
    }

    public List<KeyboardListener> getKeyboardListeners() {
        return listeners;
    }

    public void onResume() {
        if (!attached && parentView != null) {
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            attached = true;
        }
    }

    public void resume() {
        onResume();
    }

    public void dismiss() {
        if (parentView != null) parentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        attached = false;
    }

    void measure() {
        Rect visible = new Rect();
        parentView.getWindowVisibleDisplayFrame(visible);
        int height = parentView.getRootView().getHeight() - visible.bottom;
        if (height == lastHeight) return;
        lastHeight = height;
        for (KeyboardListener listener : new ArrayList<>(listeners)) listener.onHeightChanged(height);
    }
}
