package com.fenrofen.photosdk.features.splash;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.features.EffectDialogFragment;

/**
 * Splash (black and white) or blur over the photo: where the user paints, the original shows through.
 * Reset clears the painting.
 */
public class SplashDialog extends EffectDialogFragment implements View.OnClickListener {
    public interface SplashDialogListener {
        void onSaveSplash(Bitmap bitmap);
    }

    private SplashDialogListener listener;
    private Bitmap source, effect, mask;
    private boolean isSplash;

    public static SplashDialog show(AppCompatActivity activity, Bitmap bitmap, Bitmap blur, Bitmap blackAndWhite,
                                    SplashDialogListener listener, boolean isSplash) {
        SplashDialog dialog = new SplashDialog();
        dialog.listener = listener;
        dialog.source = bitmap;
        dialog.effect = isSplash ? blackAndWhite : blur;
        dialog.isSplash = isSplash;
        dialog.mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        show(activity, dialog);
        return dialog;
    }

    @Override
    protected Bitmap result() {
        Bitmap out = effect.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap shown = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint keep = new Paint();
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(shown).drawBitmap(mask, 0, 0, keep);
        new Canvas(out).drawBitmap(shown, 0, 0, null);
        shown.recycle();
        return out;
    }

    @Override
    protected void deliver(Bitmap bitmap) {
        listener.onSaveSplash(bitmap);
    }

    /** Paints the mask at a point of the photo (photo pixels). */
    public void paintAt(float x, float y) {
        Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Canvas(mask).drawCircle(x, y, Math.min(mask.getWidth(), mask.getHeight()) / 12f, brush);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void buildControls(LinearLayout controls) {
        View reset = button(getString(R.string.sdk_reset), this);
        reset.setId(R.id.sdk_splash_reset);
        controls.addView(reset);
        preview.setOnTouchListener((v, event) -> {
            Matrix inverse = new Matrix();
            preview.getImageMatrix().invert(inverse);
            float[] pt = {event.getX() - preview.getPaddingLeft(), event.getY() - preview.getPaddingTop()};
            inverse.mapPoints(pt);
            paintAt(pt[0], pt[1]);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) refresh();
            return true;
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sdk_splash_reset) {
            mask.eraseColor(0);
            refresh();
        }
    }
}
