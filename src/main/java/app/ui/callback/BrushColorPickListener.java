/*
 * Applies a color chosen in the picker dialog to the editor host's drawing view. Only final
 * selections (isSelectedMode true) are applied, and the call does nothing when the host has no
 * drawing view.
 */
package app.ui.callback;

import editor.DrawingView;
import editor.EditorHost;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import editor.EditorController;

public final class BrushColorPickListener implements ColorEnvelopeListener {

    @Override
    public void onColorSelected(ColorEnvelope item, boolean isSelectedMode) {
        if (isSelectedMode) {
            EditorHost host = EditorController.getInstance().host;
            DrawingView drawingView = host.drawingView;
            if (drawingView != null) {
                drawingView.setBrushColor(item.getColor());
            }
        }
    }

}
