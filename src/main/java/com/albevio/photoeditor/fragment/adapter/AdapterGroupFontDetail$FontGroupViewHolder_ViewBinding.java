/*
 * Binds the font detail row's views and drawables to a FontGroupViewHolder. The constructor finds
 * four views by id in the row view, casts each to its widget type and loads three drawables from
 * the row's context. unbind later clears the four view fields and drops the binder's hold on the
 * holder. It may run only once.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;
import com.albevio.addtextphoto.R;
import butterknife.internal.Utils;

public class AdapterGroupFontDetail$FontGroupViewHolder_ViewBinding implements Unbinder {
    public AdapterGroupFontDetail.FontGroupViewHolder target;

    /**
     * Each findRequiredView call fails with an error naming the field when the id is absent from
     * the row, and castView fails the same way on a wrong widget type, so a layout mismatch
     * surfaces as soon as the holder is built.
     */
    public AdapterGroupFontDetail$FontGroupViewHolder_ViewBinding(AdapterGroupFontDetail.FontGroupViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_thumb_font, "field 'ivThumb'");
        target.ivThumb = Utils.castView(view, R.id.iv_thumb_font, "field 'ivThumb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_state_font, "field 'ivStateFont'");
        target.ivStateFont = Utils.castView(view, R.id.iv_state_font, "field 'ivStateFont'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_use_font, "field 'btnUseFont'");
        target.btnUseFont = Utils.castView(view, R.id.btn_use_font, "field 'btnUseFont'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_state, "field 'rlState'");
        target.rlState = Utils.castView(view, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
        Context context = source.getContext();
        // The three state icons come from the row view's context and are not touched by unbind, so
        // they stay on the holder after unbinding.
        target.downloadFont = ContextCompat.getDrawable(context, 2131231491);
        target.useFont = ContextCompat.getDrawable(context, 2131231492);
        target.viewAdsDownload = ContextCompat.getDrawable(context, 2131231493);
    }

    @Override
    public final void unbind() {
        AdapterGroupFontDetail.FontGroupViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binder must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.ivStateFont = null;
        target.btnUseFont = null;
        target.rlState = null;
    }
}
