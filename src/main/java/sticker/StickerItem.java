package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * One item of the sticker layer (text, image or icon): its content is drawn through itemMatrix,
 * which places, scales and turns it on the layer.
 */
public abstract class StickerItem {

    public final Matrix itemMatrix = new Matrix();
    public boolean flipped;
    /** Size at the last placement, so a resized item keeps its centre (StickerView2.refreshSticker). */
    public int lastWidth, lastHeight;
    private final float[] values = new float[9];

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in its own coordinates (0,0 to width,height). */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(itemMatrix);
        if (flipped) {
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    public void applyMatrix(Matrix matrix) {
        itemMatrix.set(matrix);
    }

    /** Sets point to the item's centre as mapped onto the layer. */
    public void updateCenter(PointF point) {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        itemMatrix.mapPoints(p);
        point.set(p[0], p[1]);
    }

    /** Current angle in degrees. */
    public float getRotation() {
        itemMatrix.getValues(values);
        return (float) -(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    public float getScale() {
        itemMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The four corners (x,y pairs: left-top, right-top, left-bottom, right-bottom) on the layer. */
    public float[] getMappedCorners() {
        float[] p = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        itemMatrix.mapPoints(p);
        return p;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!itemMatrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
