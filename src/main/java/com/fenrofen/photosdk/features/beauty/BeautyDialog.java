package com.fenrofen.photosdk.features.beauty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.features.EffectDialogFragment;
import com.fenrofen.photosdk.features.filters.FilterUtils;

/** Smooths the skin: a light blur laid over the photo, as strong as the slider says. */
public class BeautyDialog extends EffectDialogFragment {
    public interface OnBeautySave {
        void onBeautySave(Bitmap bitmap);
    }

    private OnBeautySave listener;
    private Bitmap source, soft;
    private int strength = 50;

    public static BeautyDialog show(AppCompatActivity activity, Bitmap bitmap, OnBeautySave listener) {
        BeautyDialog dialog = new BeautyDialog();
        dialog.listener = listener;
        dialog.source = bitmap;
        dialog.soft = FilterUtils.getBlurImageFromBitmap(bitmap, 2);
        show(activity, dialog);
        return dialog;
    }

    @Override
    protected Bitmap result() {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setAlpha(strength * 255 / 100);
        new Canvas(out).drawBitmap(soft, 0, 0, paint);
        return out;
    }

    @Override
    protected void deliver(Bitmap bitmap) {
        listener.onBeautySave(bitmap);
    }

    @Override
    protected void buildControls(LinearLayout controls) {
        SeekBar bar = new SeekBar(requireContext());
        bar.setMax(100);
        bar.setProgress(strength);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                strength = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                refresh();
            }
        });
        controls.addView(bar);
    }
}
