/*
 * Seek bar listener for border width. Unlike the radius and spacing listeners, it writes
 * borderWidth on fragment.currentItem itself rather than on the session's current item, and it
 * mirrors the value into borderStyle.offsetX. Host updates follow user drags only.
 */
package app.ui.callback;

import android.widget.SeekBar;

import com.albevio.photoeditor.fragment.MainDetailBorderTextFragment;

import editor.EditorController;

public final class BorderWidthSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainDetailBorderTextFragment fragment;

    public BorderWidthSeekListener(MainDetailBorderTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.currentItem.layout.borderWidth = progress;
        fragment.borderStyle.offsetX = progress;

        // Progress set from code is stored but does not reach the host.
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
