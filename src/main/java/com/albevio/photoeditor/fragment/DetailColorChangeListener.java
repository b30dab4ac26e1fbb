/*
 * Handles a color picked in the custom color dialog opened from the solid-color swatches. The
 * picked color becomes the fragment's selected color, is sent to the editor and tinted onto the
 * solid-color icon, and any gradient or palette selection is cleared so only one color mode stays
 * chosen.
 */
package com.albevio.photoeditor.fragment;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import editor.EditorController;

public final class DetailColorChangeListener implements ColorEnvelopeListener {
    public final DetailSolidColorListener parent;

    public DetailColorChangeListener(DetailSolidColorListener parent) {
        this.parent = parent;
    }

    @Override
    public void onColorSelected(ColorEnvelope data, boolean fromUser) {
        MainDetailColorTextFragment f = this.parent.fragment;
        // A custom color matches no swatch, so the position is reset to -1 and selectedColor keeps the picked color.
        f.solidColorView.setColorPosition(-1);
        f.selectedColor = data.getColor();
        EditorController.getInstance().listener.updateColor(data.getColor());
        f.ivColorSolid.setColorFilter(data.getColor());
        if (f.gradientColorView != null) {
            f.gradientColorView.clearSelection();
        }
        if (f.paletteColorView != null) {
            f.paletteColorView.clearSelection();
        }
    }
}
