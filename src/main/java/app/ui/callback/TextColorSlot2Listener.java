/*
 * Puts a color chosen in the picker into palette slot 2 of the color text fragment. On a final
 * selection the slot view loses its image and shows the color as background, ensurePaletteColors
 * is called, and "#" plus the hex code is stored and saved. Non-final callbacks are ignored.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ImageView;

import com.albevio.photoeditor.fragment.MainDetailColorTextFragment;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public final class TextColorSlot2Listener implements ColorEnvelopeListener {

    public final MainDetailColorTextFragment fragment;
    public final View view;

    public TextColorSlot2Listener(MainDetailColorTextFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onColorSelected(ColorEnvelope item, boolean b) {
        if (b) {
            ((ImageView) view).setImageResource(0);
            view.setBackgroundColor(item.getColor());
            fragment.ensurePaletteColors();
            // set replaces index 2, so the palette list needs at least three entries or set throws
            // IndexOutOfBoundsException.
            fragment.paletteColorSelected.set(2, "#".concat(item.getHexCode()));
            fragment.savePalette();
        }
    }

}
