/*
 * A navigation row showing an icon, a title and an optional subtitle, all read from XML
 * attributes. The subtitle line is hidden when empty and can be filled in later through
 * setSubText.
 */
package com.albevio.addtextphoto.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseLayout;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.albevio.addtextphoto.R;

public class ItemNav extends BaseLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    public String title;
    public String subtitle;
    /**
     * The value -1 means no icon attribute was given, and then no drawable is set.
     */
    public int iconResId;


    public ItemNav(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ItemNav, 0, 0);
        try {
            iconResId = array.getResourceId(R.styleable.ItemNav_navIcon, -1);
            title = array.getString(R.styleable.ItemNav_navTitle);
            subtitle = array.getString(R.styleable.ItemNav_navSubtitle);
        } finally { array.recycle(); }
    }

    @Override
    public final void setupViews() {

        if (iconResId != -1) ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconResId));
        tvTitle.setText(title);
        // A null or empty subtitle hides the subtitle view, so the title stands alone.
        if (TextUtils.isEmpty(subtitle)) tvSub.setVisibility(View.GONE);
        else { tvSub.setVisibility(View.VISIBLE); tvSub.setText(subtitle); }

    }

    public void setSubText(String text){
        // Does nothing until the views are bound; once they are, it always shows the subtitle,
        // even for empty text.
        if(tvSub == null)return;
        tvSub.setVisibility(View.VISIBLE); tvSub.setText(text);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_nav;
    }

}
