/*
 * Turns seek bar movement into a SignatureView pen size, using the raw progress value, so progress
 * 12 gives pen size 12.
 */
package com.albevio.addtextphoto.utils;

import android.widget.SeekBar;

import com.kyanogen.signatureview.SignatureView;

public final class PenSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SignatureView signatureView;

    public PenSizeSeekBarListener(SignatureView signatureView) {
        this.signatureView = signatureView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes the user makes count; a programmatic setProgress arrives with fromUser
        // false and leaves the pen size unchanged.
        if (fromUser) {
            signatureView.setPenSize(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
