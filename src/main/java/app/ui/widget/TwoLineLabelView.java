/*
 * A vertical, centred label built in code, with a black 18sp title above a black 14sp subtitle
 * over a rounded rectangle. The constructor converts fixed dp sizes to pixels using the display
 * density. onDraw fills the padded area with the anti-aliased paint, and the text children draw on
 * top afterwards.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoLineLabelView extends LinearLayout {
    public final int[] screenLocation;
    public final Paint paint;
    public final RectF rect;
    public final TextView subtitleView;
    public final TextView titleView;

    public TwoLineLabelView(Context context) {
        super(context);
        this.screenLocation = new int[2];
        float f = context.getResources().getDisplayMetrics().density;
        // LinearLayout skips onDraw by default, so without this the rounded rectangle would never
        // be painted.
        setWillNotDraw(false);
        // 1 is VERTICAL, and 17 below is Gravity.CENTER.
        setOrientation(1);
        setGravity(17);
        this.rect = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 10dp and 5dp in pixels; at density 2.0 these are 20 and 10. Title padding ends in 5dp at
        // the bottom and the subtitle's starts with 5dp at the top, leaving a 10dp gap between the
        // lines.
        int i2 = (int) (10.0f * f);
        int i3 = (int) (5 * f);
        TextView textView = new TextView(context);
        this.titleView = textView;
        textView.setPadding(i2, i2, i2, i3);
        textView.setGravity(17);
        textView.setTextSize(1, 18.0f);
        textView.setTextColor(-16777216);
        // -2 is WRAP_CONTENT in both directions.
        addView(textView, new LinearLayout.LayoutParams(-2, -2));
        TextView textView2 = new TextView(context);
        this.subtitleView = textView2;
        textView2.setTextColor(-16777216);
        textView2.setTextSize(1, 14.0f);
        textView2.setPadding(i2, i3, i2, i2);
        textView2.setGravity(17);
        addView(textView2, new LinearLayout.LayoutParams(-2, -2));
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // super.onDraw runs first, and children draw later in dispatchDraw, so the rectangle ends
        // up beneath the text.
        super.onDraw(canvas);
        getLocationOnScreen(this.screenLocation);
        RectF rectF = this.rect;
        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Density is truncated to an int before multiplying, so at density 2.75 the radius is 10
        // px rather than 13.75.
        float radius = (int) getResources().getDisplayMetrics().density * 5;
        canvas.drawRoundRect(rectF, radius, radius, this.paint);
    }
}
