/*
 * Displays a page in a WebView, using the link passed in the EXTRA_LINK intent extra, and offers a
 * back button. A PolicyWebViewClient hides the centre progress bar when loading finishes. Any
 * exception thrown while setting up the WebView is reported to Crashlytics.
 */
package com.albevio.addtextphoto.ui.policy;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;
import app.base.BaseActivity2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PolicyActivity extends BaseActivity2 {

    /**
     * The asset path is only an initial value; onCreate overwrites it with the EXTRA_LINK extra,
     * which is null when the extra is absent.
     */
    public String url = "file:///android_asset/html/privacy_policy.html";

    @BindView(R.id.wv_policy)
    WebView wvPolicy;

    @BindView(R.id.pb_center)
    ProgressBar pbCenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        binder = ButterKnife.bind(PolicyActivity.this);
        url = getIntent().getStringExtra("EXTRA_LINK");
        try {
            // A setup failure is recorded instead of crashing, which leaves the progress bar
            // showing because no client is attached.
            WebSettings webSettings = wvPolicy.getSettings();
            webSettings.setJavaScriptEnabled(true);
            wvPolicy.loadUrl(url);
            // DOM storage and the client are applied after loadUrl has already been called on the
            // WebView.
            wvPolicy.getSettings().setDomStorageEnabled(true);
            wvPolicy.setWebViewClient(new PolicyWebViewClient(this));
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.recordException(e);
        }
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        onBackPressed();
    }
}
