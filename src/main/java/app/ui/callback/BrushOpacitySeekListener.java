/*
 * Turns the brush opacity bar into an alpha value for the host's drawing view and the fragment's
 * brushSettings. There is no fromUser check, so progress set from code is applied the same way as
 * a drag.
 */
package app.ui.callback;

import android.widget.SeekBar;

import com.albevio.photoeditor.fragment.MainDetailBrushModeFragment;

import editor.DrawingView;
import editor.EditorHost;
import editor.EditorController;

public final class BrushOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainDetailBrushModeFragment fragment;

    public BrushOpacitySeekListener(MainDetailBrushModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		EditorHost host = EditorController.getInstance().host;
		// For a bar whose maximum is 100, this maps progress to 0–255 and truncates: 50 gives 127
		// (from 127.5), and 100 gives 255.
		int opacity = (int) ((seekBar.getProgress() / 100.0d) * 255.0d);
		DrawingView drawingView = host.drawingView;
		if (drawingView != null) {
			drawingView.setOpacity(opacity);
		}

		// The same conversion is stored in brushSettings whether or not a drawing view exists.
		fragment.brushSettings.opacity = (int) ((seekBar.getProgress() / 100d) * 255d);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
