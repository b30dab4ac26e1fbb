package app.shop.callback;

import model.StoreItem;

/**
 * Listener for choosing a font item; the flag asks whether to close the app.
 */
public interface FontSelectListener extends StoreCallback {
    void onSelect(StoreItem item, boolean shouldCloseApp);
}
