package com.albevio.photoeditor.fragment;

import editor.EditorController;

/**
 * Receives the color chosen in the picker dialog that DetailSolidColorListener opens.
 */
public final class DetailColorChangeListener implements na.a_2 {
    public final DetailSolidColorListener parent;

    public DetailColorChangeListener(DetailSolidColorListener parent) {
        this.parent = parent;
    }

    @Override
    public void b(ka.a_2 data, boolean isReward) {
        MainDetailColorTextFragment f = this.parent.fragment;
        // A custom color matches no swatch, so the position and selectedColor are reset to -1.
        f.solidColorView.setColorPosition(-1);
        f.selectedColor = -1;
        EditorController.getInstance().listener.updateColor(data.a);
        f.ivColorSolid.setColorFilter(data.a);
        if (f.gradientColorView != null) {
            f.gradientColorView.clearSelection();
        }
        if (f.paletteColorView != null) {
            f.paletteColorView.clearSelection();
        }
    }
}
