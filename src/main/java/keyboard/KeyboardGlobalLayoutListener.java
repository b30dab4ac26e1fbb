package keyboard;

import android.view.ViewTreeObserver;

/** The layout listener of a KeyboardHeightProvider; equal to any other listener of the same provider. */
public class KeyboardGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final KeyboardHeightProvider provider;

    public KeyboardGlobalLayoutListener(KeyboardHeightProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGlobalLayout() {
        provider.measure();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyboardGlobalLayoutListener && ((KeyboardGlobalLayoutListener) o).provider == provider;
    }

    @Override
    public int hashCode() {
        return provider.hashCode();
    }
}
