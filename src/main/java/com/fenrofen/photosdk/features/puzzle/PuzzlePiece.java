package com.fenrofen.photosdk.features.puzzle;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** One photo of the collage, drawn centre-cropped into its area with rounded corners. */
public class PuzzlePiece {
    private Drawable drawable;
    final RectF area = new RectF();

    public PuzzlePiece(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public RectF getArea() {
        return area;
    }

    void draw(Canvas canvas, float radian) {
        if (drawable == null || area.isEmpty()) return;
        canvas.save();
        Path clip = new Path();
        clip.addRoundRect(area, radian, radian, Path.Direction.CW);
        canvas.clipPath(clip);
        float dw = Math.max(1, drawable.getIntrinsicWidth()), dh = Math.max(1, drawable.getIntrinsicHeight());
        float scale = Math.max(area.width() / dw, area.height() / dh);
        float w = dw * scale, h = dh * scale;
        drawable.setBounds(Math.round(area.centerX() - w / 2), Math.round(area.centerY() - h / 2),
                Math.round(area.centerX() + w / 2), Math.round(area.centerY() + h / 2));
        drawable.draw(canvas);
        canvas.restore();
    }
}
