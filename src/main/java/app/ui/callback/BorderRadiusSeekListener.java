/*
 * Seek bar listener for the border corner radius. Every progress change sets the corner radius on
 * the session's current item layout and copies the value into the fragment's borderStyle.opacity
 * field. Only changes made by the user send fragment.currentItem to the editor host.
 */
package app.ui.callback;

import android.widget.SeekBar;

import com.albevio.photoeditor.fragment.MainDetailBorderTextFragment;

import editor.EditorController;
import editor.EditorSessionHolder;

public final class BorderRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainDetailBorderTextFragment fragment;

    public BorderRadiusSeekListener(MainDetailBorderTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditorSessionHolder.getInstance().getCurrentItem().layout.setCornerRadius(progress);
        fragment.borderStyle.opacity = progress;

        // Programmatic setProgress calls still store the value but skip the host update, so
        // setting the bar from saved settings causes no host update.
        if (fromUser) {
            EditorController.getInstance().host.updateItem(fragment.currentItem);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
