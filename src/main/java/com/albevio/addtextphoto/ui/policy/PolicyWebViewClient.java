/*
 * Hides PolicyActivity's progress bar when the WebView finishes loading a page; the error and
 * page-start callbacks add nothing beyond the default behaviour.
 */
package com.albevio.addtextphoto.ui.policy;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PolicyWebViewClient extends WebViewClient {

    public final PolicyActivity activity;

    public PolicyWebViewClient(PolicyActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // pbCenter is null after the bindings are cleared, so this check skips the call instead of
        // throwing on a late callback.
        if (activity.pbCenter != null)
            activity.pbCenter.setVisibility(View.GONE);
    }
}
