package com.albevio.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

/** The photo layer of PhotoEditorView; tells bitmapListener whenever its picture changes. */
public class SourceImageView extends AppCompatImageView {

    public interface BitmapListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    public BitmapListener bitmapListener;

    public SourceImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        notifyChanged();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        notifyChanged();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        notifyChanged();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        notifyChanged();
    }

    private void notifyChanged() {
        if (bitmapListener != null) bitmapListener.onBitmapChanged(getBitmap());
    }

    /** The shown picture, or null when it is not a bitmap. */
    public Bitmap getBitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
}
