package colors;

import android.graphics.Bitmap;

import editor.DrawingView;
import editor.EditorController;

/** The colour strip of the colour sliders, the reset of the drawing tools, and photo preparation. */
public final class ColorPalettes {

    private static final String[] HEX_COLORS = {
            "#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B",
            "#FFC107", "#FF9800", "#FF5722", "#795548"};

    /** The largest side a photo is edited at. */
    private static final int MAX_SIDE = 2048;

    private ColorPalettes() {
    }

    public static String[] hexColors() {
        return HEX_COLORS.clone();
    }

    /** Leaves eraser mode: the brush paints colour again and brush drawing is off. */
    public static void reset() {
        EditorController controller = EditorController.getInstance();
        if (!controller.eraserMode) return;
        controller.eraserMode = false;
        DrawingView drawingView = controller.host != null ? controller.host.drawingView : null;
        if (drawingView != null) {
            drawingView.erasing = false;
            drawingView.paint.setXfermode(null);
            drawingView.setBrushDrawingMode(false);
        }
    }

    /** A mutable ARGB copy of the photo, scaled down so that no side exceeds MAX_SIDE. */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true)
                : bitmap;
        return scaled.copy(Bitmap.Config.ARGB_8888, true);
    }
}
