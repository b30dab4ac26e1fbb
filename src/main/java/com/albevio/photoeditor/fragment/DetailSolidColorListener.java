/*
 * Handles swatch picks in the solid-color row of the color detail screen. The color becomes the
 * selected color, is sent to the editor, set on the view model's color picker and saved as the
 * text style's solid fill, and the gradient and palette selections are cleared. Opening the picker
 * shows a color dialog whose result goes through DetailColorChangeListener.
 */
package com.albevio.photoeditor.fragment;

import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.photoeditor.ColorTextType;
import com.albevio.photoeditor.widget.ColorView;

import editor.EditorController;

public final class DetailSolidColorListener implements ColorView.ColorPickerListener {
    public final MainDetailColorTextFragment fragment;

    public DetailSolidColorListener(MainDetailColorTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int color) {
        MainDetailColorTextFragment a = this.fragment;

        a.selectedColor = color;
        DebugLog.log("initSolidColor", color);
        EditorController.getInstance().listener.updateColor(a.selectedColor);
        a.viewModel.colorPicker.setColor(a.selectedColor);
        a.textStyle.colorType = ColorTextType.TYPE_SOLID;
        a.textStyle.fillColor = a.selectedColor;
        a.ivColorSolid.setColorFilter(a.selectedColor);
        if (a.gradientColorView != null) {
            a.gradientColorView.clearSelection();
        }
        if (a.paletteColorView != null) {
            a.paletteColorView.clearSelection();
        }
    }

    @Override
    public void onPickerOpened() {
        // The child listener is given this object so it reaches the same fragment through its
        // fragment field.
        DialogHelper.showColorPickerDialog(fragment.getContext(), new DetailColorChangeListener(this));
    }
}
