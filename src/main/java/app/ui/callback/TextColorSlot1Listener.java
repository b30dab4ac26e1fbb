/*
 * Puts a color chosen in the picker into palette slot 1 of the color text fragment. On a final
 * selection the slot view loses its image and takes the color as background, ensurePaletteColors
 * is called, and the value "#" plus the hex code is written and saved. Non-final callbacks are
 * ignored.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ImageView;

import com.albevio.photoeditor.fragment.MainDetailColorTextFragment;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public final class TextColorSlot1Listener implements ColorEnvelopeListener {

    public final MainDetailColorTextFragment fragment;
    public final View view;

    public TextColorSlot1Listener(MainDetailColorTextFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onColorSelected(ColorEnvelope item, boolean b) {
        if (b) {
            ((ImageView) view).setImageResource(0);
            view.setBackgroundColor(item.getColor());
            fragment.ensurePaletteColors();
            // set replaces index 1, so the palette list needs at least two entries or set throws
            // IndexOutOfBoundsException.
            fragment.paletteColorSelected.set(1, "#".concat(item.getHexCode()));
            fragment.savePalette();
        }
    }

}
