// Stand-in for com.github.naz013.colorslider.ColorSlider (colorslider, not served by any registry):
// only the members the colour panels call. A row of colour cells; a touch picks the cell under the finger.
package com.github.naz013.colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSlider extends View {
    public interface OnColorSelectListener {
        void onColorChanged(int position, int color);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selected = -1;
    private OnColorSelectListener listener;

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (36 * getResources().getDisplayMetrics().density));
    }

    public void setHexColors(String[] hexColors) {
        colors = new int[hexColors.length];
        for (int i = 0; i < hexColors.length; i++) colors[i] = Color.parseColor(hexColors[i]);
        invalidate();
    }

    /** Marks the cell of this colour as selected (none when the colour is not in the row). */
    public void setSelectedColor(int color) {
        selected = -1;
        for (int i = 0; i < colors.length; i++) if (colors[i] == color) selected = i;
        invalidate();
    }

    public void setListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) return false;
        int i = (int) (event.getX() * colors.length / getWidth());
        i = Math.max(0, Math.min(colors.length - 1, i));
        if (i != selected) {
            selected = i;
            invalidate();
            if (listener != null) listener.onColorChanged(i, colors[i]);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) return;
        float w = (float) getWidth() / colors.length;
        float inset = getHeight() / 5f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * w, i == selected ? 0 : inset, (i + 1) * w, getHeight() - (i == selected ? 0 : inset), paint);
        }
    }
}
