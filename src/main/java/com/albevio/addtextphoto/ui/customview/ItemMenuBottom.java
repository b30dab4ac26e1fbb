/*
 * A bottom-menu item that reads an icon, a label and a spin flag from its XML attributes and
 * applies them to the icon and text views it binds.
 */
package com.albevio.addtextphoto.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseLayout;

import butterknife.BindView;

import com.albevio.addtextphoto.R;

public class ItemMenuBottom extends BaseLayout {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_menu)
    TextView tvIcon;

    /**
     * Drawable resource id from XML, or -1 when no icon was given.
     */
    public int iconResId;
    public String label;

    public boolean animateIcon = false;

    public ItemMenuBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyAttributes(AttributeSet attrs) {
        // The TypedArray is recycled in the finally block even if reading an attribute fails.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ItemMenuBottom, 0, 0);
        try {
            iconResId = array.getResourceId(R.styleable.ItemMenuBottom_bottomMenuIcon, -1);
            label = array.getString(R.styleable.ItemMenuBottom_bottomLabel);
            animateIcon = array.getBoolean(R.styleable.ItemMenuBottom_bottomSpinIcon, false);
        } finally { array.recycle(); }
    }

    @Override
    public final void setupViews() {
        // Any exception here is swallowed, so a failing icon lookup leaves the item partly set up,
        // for example without its label.
        try {
            if (iconResId != -1)
                ivIcon.setImageDrawable(getResources().getDrawable(iconResId, getContext().getTheme()));
            tvIcon.setText(label);

            // When the spin flag is set, the shake animation is attached to the icon.
            if (animateIcon){
                ivIcon.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
            }

        } catch (Exception ignored) { }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_menu_bottom;
    }

}
