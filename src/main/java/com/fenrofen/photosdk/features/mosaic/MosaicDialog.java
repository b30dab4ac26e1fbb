package com.fenrofen.photosdk.features.mosaic;

import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.features.EffectDialogFragment;

/** Mosaic (square blocks, size on the slider) or the blurred copy over the whole photo. */
public class MosaicDialog extends EffectDialogFragment {
    public interface MosaicDialogListener {
        void onSaveMosaic(Bitmap bitmap);
    }

    private MosaicDialogListener listener;
    private Bitmap source, blur;
    private boolean useBlur;
    private int blockSize = 24;

    public static MosaicDialog show(AppCompatActivity activity, Bitmap bitmap, Bitmap blur, MosaicDialogListener listener) {
        MosaicDialog dialog = new MosaicDialog();
        dialog.listener = listener;
        dialog.source = bitmap;
        dialog.blur = blur;
        show(activity, dialog);
        return dialog;
    }

    /** The photo in blocks of the given size: scaled down without smoothing, then back up. */
    public static Bitmap pixelate(Bitmap bitmap, int block) {
        int w = Math.max(1, bitmap.getWidth() / block), h = Math.max(1, bitmap.getHeight() / block);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, false);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
    }

    @Override
    protected Bitmap result() {
        return useBlur && blur != null ? blur : pixelate(source, blockSize);
    }

    @Override
    protected void deliver(Bitmap bitmap) {
        listener.onSaveMosaic(bitmap);
    }

    @Override
    protected void buildControls(LinearLayout controls) {
        SeekBar size = new SeekBar(requireContext());
        size.setMax(60);
        size.setProgress(blockSize - 4);
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blockSize = progress + 4;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                refresh();
            }
        });
        controls.addView(size);
        LinearLayout row = new LinearLayout(requireContext());
        row.addView(button(getString(R.string.sdk_mosaic), v -> {
            useBlur = false;
            refresh();
        }));
        row.addView(button(getString(R.string.sdk_blur), v -> {
            useBlur = true;
            refresh();
        }));
        controls.addView(row);
    }
}
