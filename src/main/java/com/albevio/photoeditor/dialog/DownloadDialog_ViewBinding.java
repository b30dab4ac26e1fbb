/*
 * Binds a DownloadDialog to its inflated layout. The constructor looks up the progress bar and
 * three text views by id, puts a debounced listener on the close icon and loads the two download
 * labels from resources. unbind() undoes the view part by clearing those view fields and the click
 * listener, and it may run only once per binding. Because the view fields turn null after unbind,
 * updateProgress and DownloadDialogHandler check them before use.
 */
package com.albevio.photoeditor.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class DownloadDialog_ViewBinding implements Unbinder {
    public DownloadDialog target;

    public View closeView;

    public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in its message.
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.tvDownload = Utils.castView(Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload'"), R.id.tv_download, "field 'tvDownload'", TextView.class);
        target.tvPercent = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'"), R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The close icon is kept in closeView only so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DownloadDialogCloseListener(target));
        Context context = source.getContext();
        Resources res = context.getResources();
        // The label strings are not cleared in unbind, so they stay readable after the views are
        // released.
        target.lblDownloadFont = res.getString(R.string.lbl_download_font);
        target.lblDownloadStickers = res.getString(R.string.lbl_download_sticker);
    }

    @Override
    public final void unbind() {
        DownloadDialog target = this.target;
        // A second unbind fails fast, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvDownload = null;
        target.tvPercent = null;
        target.tvTitle = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
