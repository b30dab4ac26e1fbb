package com.albevio.photoeditor.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import g2.d_2;

/**
 * Binds the preview views and three click targets of PreviewDialogFont. unbind clears them and may
 * run only once.
 */
public class PreviewDialogFont_ViewBinding implements Unbinder {
    public PreviewDialogFont target;

    public View closeView;

    public View watchAdsView;

    public View getProView;

    public PreviewDialogFont_ViewBinding(PreviewDialogFont target, View source) {
        this.target = target;

        View view;
        target.ivPreview = d_2.a(d_2.b(source, "field 'ivPreview'", R.id.iv_preview), R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        // rl_preview is bound as a plain View without a type check, since only its visibility is
        // changed.
        target.preview = d_2.b(source, "field 'preview'", R.id.rl_preview);
        target.tvTitle = d_2.a(d_2.b(source, "field 'tvTitle'", R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGuide = d_2.a(d_2.b(source, "field 'tvGuide'", R.id.tv_guide), R.id.tv_guide, "field 'tvGuide'", TextView.class);
        // All three listeners route to onClickView, which tells the buttons apart by view id. The
        // views are kept so unbind can detach the listeners.
        view = d_2.b(source, "method 'onClickView'", R.id.iv_close);
        closeView = view;
        view.setOnClickListener(new PreviewDialogFontCloseListener(target));
        view = d_2.b(source, "method 'onClickView'", R.id.cv_watch_ads);
        watchAdsView = view;
        view.setOnClickListener(new PreviewDialogFontWatchAdsListener(target));
        view = d_2.b(source, "method 'onClickView'", R.id.cv_get_pro);
        getProView = view;
        view.setOnClickListener(new PreviewDialogFontGetProListener(target));
    }

    @Override
    public final void unbind() {
        PreviewDialogFont target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPreview = null;
        target.preview = null;
        target.tvTitle = null;
        target.tvGuide = null;

        closeView.setOnClickListener(null);
        closeView = null;
        watchAdsView.setOnClickListener(null);
        watchAdsView = null;
        getProView.setOnClickListener(null);
        getProView = null;
    }
}
