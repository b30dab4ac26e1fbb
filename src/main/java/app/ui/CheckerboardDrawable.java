/*
 * The constructor paints a 50-pixel tile of four 25-pixel squares once, then repeats it through a
 * bitmap shader on the paint field. draw fills the canvas with that paint, and setAlpha and
 * setColorFilter change the same paint, so they affect every tile.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Fills its bounds with a repeating white and light grey checkerboard.
 */
public final class CheckerboardDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckerboardDrawable() {
        // The tile is two squares wide and two high, so the pattern repeats every 50 pixels in
        // each direction.
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Rect rect = new Rect(0, 0, 25, 25);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        rect.offset(0, 0);
        canvas.drawRect(rect, paint);
        // This moves the square from 0,0–25,25 to 25,25–50,50, so both white squares lie on the
        // tile's diagonal.
        rect.offset(25, 25);
        canvas.drawRect(rect, paint);
        paint.setColor(0xFFCBCBCB);
        // This moves the square to 0,25–25,50, and the next offset moves it to 25,0–50,25, filling
        // the two remaining quarters grey.
        rect.offset(-25, 0);
        canvas.drawRect(rect, paint);
        rect.offset(25,-25);
        canvas.drawRect(rect, paint);

        // REPEAT on both axes tiles the bitmap across whatever area draw fills, with the pattern
        // anchored at the canvas origin.
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        canvas.drawPaint(this.paint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
