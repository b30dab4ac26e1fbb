package app.shop.callback;

import com.skydoves.colorpickerview.ColorEnvelope;

/**
 * Listener for choosing a font item; the flag asks whether to close the app.
 */
public interface FontSelectListener extends com.skydoves.colorpickerview.listeners.ColorEnvelopeListener {
    void onColorSelected(ColorEnvelope item, boolean shouldCloseApp);
}
