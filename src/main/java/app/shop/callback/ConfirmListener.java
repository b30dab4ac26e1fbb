/*
 * Extends the color picker view listener with one extra, argument-free confirmation callback.
 */
package app.shop.callback;

public interface ConfirmListener extends com.skydoves.colorpickerview.listeners.ColorPickerViewListener {
    void onConfirm();
}
