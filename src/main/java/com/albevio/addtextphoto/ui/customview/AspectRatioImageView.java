/*
 * An image view whose height follows its measured width by a ratio that can be set.
 */
package com.albevio.addtextphoto.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public class AspectRatioImageView extends AppCompatImageView {

    public double aspectRatio = -1;

    public AspectRatioImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {

        super.onMeasure(widthSpec, heightSpec);
        // The value -1 turns the ratio off and keeps the normal measurement.
        if (aspectRatio == -1) return;

        // Height is width times the ratio, truncated; a width of 300 px with ratio 0.75 gives 225
        // px.
        int calculatedHeight = (int) (getMeasuredWidth() * aspectRatio);

        // Skips setMeasuredDimension when the size would not change.
        if (calculatedHeight == getMeasuredHeight()) return;
        setMeasuredDimension(getMeasuredWidth(), calculatedHeight);
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

}
