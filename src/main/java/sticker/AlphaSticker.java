package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** An image sticker whose opacity can be set (0..255). */
public class AlphaSticker extends StickerItem {

    public Drawable drawable;
    public int alpha = 255;

    public AlphaSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    @Override
    public int getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }
}
