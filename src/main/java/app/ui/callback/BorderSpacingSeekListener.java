/*
 * Seek bar listener for border spacing. Each progress value becomes the spacing on the session's
 * current item layout and is copied into the fragment's borderStyle.offsetY. The editor host is
 * told to update fragment.currentItem only when the user moved the bar.
 */
package app.ui.callback;

import android.widget.SeekBar;

import com.albevio.photoeditor.fragment.MainDetailBorderTextFragment;

import editor.EditorController;
import editor.EditorSessionHolder;

public final class BorderSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainDetailBorderTextFragment fragment;

    public BorderSpacingSeekListener(MainDetailBorderTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditorSessionHolder.getInstance().getCurrentItem().layout.spacing = progress;
        fragment.borderStyle.offsetY = progress;

        // Changes from code, such as restoring the bar position, store the value without updating
        // the host.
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
