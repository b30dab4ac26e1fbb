/*
 * Exposes a shape as a Path together with its RectF bounds.
 */
package app.ui.widget;

import android.graphics.Path;
import android.graphics.RectF;

public interface ShapeProvider {
    RectF getBounds();

    Path getPath();
}
