package com.albevio.photoeditor.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c0.b_2;
import com.albevio.addtextphoto.R;
import g2.d_2;

/**
 * Binds the row's views and three drawables to the holder. unbind clears only the view fields.
 */
public class AdapterGroupFontDetail$FontGroupViewHolder_ViewBinding implements Unbinder {
    public AdapterGroupFontDetail.FontGroupViewHolder target;

    public AdapterGroupFontDetail$FontGroupViewHolder_ViewBinding(AdapterGroupFontDetail.FontGroupViewHolder target, View source) {
        this.target = target;

        View view;
        view = d_2.b(source, "field 'ivThumb'", R.id.iv_thumb_font);
        target.ivThumb = d_2.a(view, R.id.iv_thumb_font, "field 'ivThumb'", ImageView.class);
        view = d_2.b(source, "field 'ivStateFont'", R.id.iv_state_font);
        target.ivStateFont = d_2.a(view, R.id.iv_state_font, "field 'ivStateFont'", ImageView.class);
        view = d_2.b(source, "field 'btnUseFont'", R.id.btn_use_font);
        target.btnUseFont = d_2.a(view, R.id.btn_use_font, "field 'btnUseFont'", TextView.class);
        view = d_2.b(source, "field 'rlState'", R.id.rl_state);
        target.rlState = d_2.a(view, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
        // The drawables are loaded once per holder, with the row's context, when the binding is
        // built.
        Context context = source.getContext();
        target.downloadFont = b_2.getDrawable(context, 2131231491);
        target.useFont = b_2.getDrawable(context, 2131231492);
        target.viewAdsDownload = b_2.getDrawable(context, 2131231493);
    }

    @Override
    public final void unbind() {
        AdapterGroupFontDetail.FontGroupViewHolder target = this.target;
        // unbind may run only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The drawable fields are left set after unbind.
        target.ivThumb = null;
        target.ivStateFont = null;
        target.btnUseFont = null;
        target.rlState = null;
    }
}
