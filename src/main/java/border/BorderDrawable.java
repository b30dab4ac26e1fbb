package border;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * The rounded box behind a text sticker (the border tool): colour, alpha and corner radius are the
 * drawable's own; borderWidth and spacing are the room it leaves around the text, left/right and
 * top/bottom.
 */
public class BorderDrawable extends GradientDrawable {

    public int borderWidth;
    public int spacing;

    public BorderDrawable() {
        setShape(RECTANGLE);
        setColor(Color.TRANSPARENT);
    }
}
