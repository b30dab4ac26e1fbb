/*
 * A layout that shows a color slider filled from a fixed hex palette, plus an extra image button.
 * When the slider reports a pick, only the chosen color is forwarded to the listener set through
 * setOnColorChange. The button gets an AdvantageColorClickListener built with this view.
 */
package com.albevio.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.base.BaseLayout;

import butterknife.BindView;

import colors.ColorPalettes;

import com.github.naz013.colorslider.ColorSlider;
import com.albevio.addtextphoto.R;

import listener.AdvantageColorClickListener;

public class ColorView extends BaseLayout {

    @BindView(R.id.color_slider)
    ColorSlider colorSlider;

    @BindView(R.id.iv_advantage_color)
    ImageView ivAvantageColor;

    public ColorPickerListener colorChangeListener;

    public ColorView(Context context) {
        super(context);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_color_view;
    }

    @Override
    public final void setupViews() {
        colorSlider.setHexColors(ColorPalettes.hexColors());
        colorSlider.setListener(this::pickColor);
        ivAvantageColor.setOnClickListener(new AdvantageColorClickListener(this));
    }

    /**
     * The slider is null until views are bound, so calls made before then are ignored.
     */
    public void setColorPosition(int position) {
        if (colorSlider != null) {
            colorSlider.setSelectedColor(position);
        }
    }

    public void setOnColorChange(ColorPickerListener colorListener) {
        this.colorChangeListener = colorListener;
    }

    /**
     * The slider's position argument is dropped. Nothing happens while no listener is set.
     */
    private void pickColor(int position, int color) {
        if (colorChangeListener != null) {
            colorChangeListener.onColorChanged(color);
        }
    }

    public interface ColorPickerListener {
        void onColorChanged(int color);

        void onPickerOpened();
    }
}
