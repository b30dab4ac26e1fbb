/*
 * Binds a PreviewDialog to its inflated layout. The constructor looks up the preview image and
 * title, then puts a debounced listener on each of the close, download and trial views, all
 * forwarding to onClickView. unbind clears the view fields, detaches the three listeners, and
 * throws if called a second time.
 */
package com.albevio.photoeditor.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class PreviewDialog_ViewBinding implements Unbinder {
    public PreviewDialog target;

    public View closeView;

    public View downloadView;

    public View trialView;

    public PreviewDialog_ViewBinding(PreviewDialog target, View source) {
        this.target = target;

        View view;
        target.ivPreview = Utils.castView(Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'"), R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws when the id is missing, so a layout without any of these buttons
        // fails here rather than on click.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
        closeView = view;
        view.setOnClickListener(new PreviewDialogCloseListener(target));
        view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClickView'");
        downloadView = view;
        view.setOnClickListener(new PreviewDialogDownloadListener(target));
        view = Utils.findRequiredView(source, R.id.btn_trial, "method 'onClickView'");
        trialView = view;
        view.setOnClickListener(new PreviewDialogTrialListener(target));
    }

    @Override
    public final void unbind() {
        PreviewDialog target = this.target;
        // target is set to null first, so a repeated unbind is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPreview = null;
        target.tvTitle = null;

        closeView.setOnClickListener(null);
        closeView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        trialView.setOnClickListener(null);
        trialView = null;
    }
}
