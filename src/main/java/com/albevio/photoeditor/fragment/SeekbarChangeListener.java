/*
 * Applies seekbar drags to the sticker currently selected in the editor's sticker view.
 * Programmatic progress changes and the start and stop touch callbacks are ignored.
 */
package com.albevio.photoeditor.fragment;

import android.widget.SeekBar;

import editor.EditorController;
import sticker.AlphaSticker;
import sticker.StickerItem;
import sticker.StickerView2;

public final class SeekbarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls arrive with fromUser false and are ignored.
        if (fromUser) {
            StickerView2 stickerView = EditorController.getInstance().host.stickerView;
            StickerItem currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof AlphaSticker) {
                AlphaSticker alphaSticker = (AlphaSticker) currentSticker;
                // Alpha is stored on the sticker, where syncProgress reads it back, and on its
                // drawable for drawing. invalidate then redraws the view.
                alphaSticker.alpha = progress;
                alphaSticker.drawable.setAlpha(progress);
                stickerView.invalidate();
            }
        }
    }
}
