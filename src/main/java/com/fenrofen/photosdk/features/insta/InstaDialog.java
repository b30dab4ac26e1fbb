package com.fenrofen.photosdk.features.insta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.features.EffectDialogFragment;

/** Fits the photo whole into a square, on its blurred copy or on white. */
public class InstaDialog extends EffectDialogFragment {
    public interface InstaSaveListener {
        void instaSavedBitmap(Bitmap bitmap);
    }

    private InstaSaveListener listener;
    private Bitmap source, blur;
    private boolean white;

    public static InstaDialog show(AppCompatActivity activity, InstaSaveListener listener, Bitmap bitmap, Bitmap blur) {
        InstaDialog dialog = new InstaDialog();
        dialog.listener = listener;
        dialog.source = bitmap;
        dialog.blur = blur;
        dialog.white = blur == null;
        show(activity, dialog);
        return dialog;
    }

    @Override
    protected Bitmap result() {
        int side = Math.max(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (white) {
            canvas.drawColor(Color.WHITE);
        } else {
            int crop = Math.min(blur.getWidth(), blur.getHeight());
            Rect middle = new Rect((blur.getWidth() - crop) / 2, (blur.getHeight() - crop) / 2,
                    (blur.getWidth() + crop) / 2, (blur.getHeight() + crop) / 2);
            canvas.drawBitmap(blur, middle, new RectF(0, 0, side, side), paint);
        }
        canvas.drawBitmap(source, (side - source.getWidth()) / 2f, (side - source.getHeight()) / 2f, paint);
        return out;
    }

    @Override
    protected void deliver(Bitmap bitmap) {
        listener.instaSavedBitmap(bitmap);
    }

    @Override
    protected void buildControls(LinearLayout controls) {
        LinearLayout row = new LinearLayout(requireContext());
        if (blur != null) row.addView(button(getString(R.string.sdk_blur), v -> {
            white = false;
            refresh();
        }));
        row.addView(button(getString(R.string.sdk_white), v -> {
            white = true;
            refresh();
        }));
        controls.addView(row);
    }
}
