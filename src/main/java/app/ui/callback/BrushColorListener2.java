/*
 * Handles color taps and picker requests in the brush panel. A tapped color goes to the host's
 * drawing view, if one exists, and is always saved in the fragment's brushSettings. Opening the
 * picker shows a dialog whose choice goes through BrushColorPickListener, which sets the drawing
 * view but not brushSettings.
 */
package app.ui.callback;

import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.photoeditor.fragment.MainDetailBrushModeFragment;
import com.albevio.photoeditor.widget.ColorView;
import editor.DrawingView;
import editor.EditorController;

public final class BrushColorListener2 implements ColorView.ColorPickerListener {

    public final MainDetailBrushModeFragment fragment;

    public BrushColorListener2(MainDetailBrushModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int color) {
        DrawingView dv = EditorController.getInstance().host.drawingView;
        // The host may have no drawing view; the color is still kept in brushSettings.
        if (null != dv) {
            dv.setBrushColor(color);
        }
        fragment.brushSettings.color = color;
    }

    @Override
    public void onPickerOpened() {
        DialogHelper.showColorPickerDialog(fragment.getContext(), new BrushColorPickListener());
    }

}
