/*
 * Writes a color chosen in the picker into palette slot 0 of the color text fragment. On a final
 * selection it clears the slot view's image, paints its background with the color and calls
 * ensurePaletteColors. It then stores the color as "#" plus its hex code and saves the palette.
 * Non-final picker callbacks change nothing, and the slot view must be an ImageView.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ImageView;

import com.albevio.photoeditor.fragment.MainDetailColorTextFragment;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public final class TextColorSlot0Listener implements ColorEnvelopeListener {

    public final MainDetailColorTextFragment fragment;
    public final View view;

    public TextColorSlot0Listener(MainDetailColorTextFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onColorSelected(ColorEnvelope item, boolean isSelectedMode) {
        if (isSelectedMode) {
            ((ImageView) view).setImageResource(0);
            view.setBackgroundColor(item.getColor());
            fragment.ensurePaletteColors();
            // set replaces index 0, so the list must already hold at least one entry; if it does
            // not, set throws IndexOutOfBoundsException.
            fragment.paletteColorSelected.set(0, "#".concat(item.getHexCode()));
            fragment.savePalette();
        }
    }

}
