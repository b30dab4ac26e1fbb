// Stand-in for com.kyanogen.signatureview.SignatureView (signature-view, not served by any registry):
// only the members the signature dialog calls. The finger path is drawn on a bitmap the size of the view.
package com.kyanogen.signatureview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignatureView extends View {
    private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pen.setColor(Color.BLACK);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeJoin(Paint.Join.ROUND);
        pen.setStrokeCap(Paint.Cap.ROUND);
        pen.setStrokeWidth(3f);
    }

    public void setPenSize(float size) {
        pen.setStrokeWidth(size);
    }

    public void setPenColor(int color) {
        pen.setColor(color);
    }

    public void clearCanvas() {
        path.reset();
        if (bitmap != null) bitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** True while nothing has been drawn (every pixel still transparent). */
    public boolean isBitmapEmpty() {
        if (bitmap == null) return true;
        Bitmap blank = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        return bitmap.sameAs(blank);
    }

    public Bitmap getSignatureBitmap() {
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (old != null) canvas.drawBitmap(old, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canvas == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                return false;
        }
        canvas.drawPath(path, pen);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) path.reset();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) c.drawBitmap(bitmap, 0, 0, null);
    }
}
