/*
 * Binds PolicyActivity's WebView, progress bar and back-button click to its layout, and nulls them
 * on unbind.
 */
package com.albevio.addtextphoto.ui.policy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class PolicyActivity_ViewBinding implements Unbinder {
    public PolicyActivity target;

    public View source;

    public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw when their id is missing from the layout, and the castView calls
        // throw when the view has another type.
        target.wvPolicy = Utils.castView(Utils.findRequiredView(source, R.id.wv_policy, "field 'wvPolicy'"), R.id.wv_policy, "field 'wvPolicy'", WebView.class);
        target.pbCenter = Utils.castView(Utils.findRequiredView(source, R.id.pb_center, "field 'pbCenter'"), R.id.pb_center, "field 'pbCenter'", ProgressBar.class);
        // Only the back button keeps a reference here, since it is the only view whose listener
        // must be detached later.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.source = view;
        view.setOnClickListener(new ClickListener(target));
    }

    @Override
    public final void unbind() {
        PolicyActivity target = this.target;
        // A second call to unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvPolicy = null;
        // Once pbCenter is nulled, PolicyWebViewClient's null check stops a late page-finished
        // callback from touching it.
        target.pbCenter = null;
        this.source.setOnClickListener(null);
        this.source = null;
    }
}
