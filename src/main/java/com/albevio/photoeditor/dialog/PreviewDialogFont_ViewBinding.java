/*
 * Binds a PreviewDialogFont to its inflated layout. The constructor looks up the preview image,
 * the preview container and the two text views, then gives the close, watch-ads and get-pro views
 * their own debounced listener, each forwarding to onClickView. The three clickable views are kept
 * in fields only so unbind can detach them. unbind clears every bound field and listener and
 * throws if called twice.
 */
package com.albevio.photoeditor.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class PreviewDialogFont_ViewBinding implements Unbinder {
    public PreviewDialogFont target;

    public View closeView;

    public View watchAdsView;

    public View getProView;

    public PreviewDialogFont_ViewBinding(PreviewDialogFont target, View source) {
        this.target = target;

        View view;
        target.ivPreview = Utils.castView(Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'"), R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        // rl_preview is bound as a plain View with no cast, since setupDialog only changes its
        // visibility.
        target.preview = Utils.findRequiredView(source, R.id.rl_preview, "field 'preview'");
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGuide = Utils.castView(Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'"), R.id.tv_guide, "field 'tvGuide'", TextView.class);
        // Each button gets its own listener object, but all of them call the same onClickView,
        // which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
        closeView = view;
        view.setOnClickListener(new PreviewDialogFontCloseListener(target));
        view = Utils.findRequiredView(source, R.id.cv_watch_ads, "method 'onClickView'");
        watchAdsView = view;
        view.setOnClickListener(new PreviewDialogFontWatchAdsListener(target));
        view = Utils.findRequiredView(source, R.id.cv_get_pro, "method 'onClickView'");
        getProView = view;
        view.setOnClickListener(new PreviewDialogFontGetProListener(target));
    }

    @Override
    public final void unbind() {
        PreviewDialogFont target = this.target;
        // A second unbind fails fast, because the first one already set target to null.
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
